package unnamed;

import android.app.Application;

import com.cleversolutions.ads.InitializationListener;

/**
 * CAS completion listener; keeps the Application it was built with.
 */
public final class CasInitListener implements InitializationListener {
    public final Application application;

    public CasInitListener(Application application) {
        this.application = application;
    }
}
