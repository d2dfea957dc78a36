/*
 * Completion listener given to the CAS builder that tells SmartManager ads can load once the SDK
 * reports it is initialized.
 */
package unnamed;

import android.app.Application;

import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.InitializationListener;

import org.fentavik.SmartManager;

public final class CasInitListener implements InitializationListener {
    public final Application application;

    public CasInitListener(Application application) {
        this.application = application;
    }

    /** The SDK is up: ads may load now. */
    @Override
    public void onCASInitialized(InitialConfiguration config) {
        SmartManager.notifyAdsReady();
    }
}
