/*
 * Sets up the CAS mediation SDK. initialize applies global CAS settings first, then builds a
 * manager for the given CAS id and keeps it in a static field. buildManager enables interstitials
 * only, turns on test ads when SmartManager debugging is on, and registers CasInitListener for the
 * completion callback.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;

import org.fentavik.SmartManager;

public final class CasManager {

    /**
     * This stays null until initialize runs, and a second call replaces it.
     */
    public static MediationManager manager;

    public static MediationManager buildManager(Application application, String appId) {
        return CAS.buildManager()
                .withCasId(appId)
                .withCompletionListener(new CasInitListener(application))
                .withAdTypes(AdType.Interstitial)
                .withTestAdMode(SmartManager.debugEnabled)
                .initialize(application);
    }

    public static void initialize(Application application, String appId) {
        CAS.getSettings().setDebugMode(!SmartManager.debugEnabled);
        CAS.getSettings().setLoadingMode(5);
        // The settings above are applied before the manager is built so they are already set when
        // the SDK starts.
        CasManager.manager = buildManager(application, appId);
        Log.d("CasManager", "CAS initialized for app id " + appId);
    }
}
