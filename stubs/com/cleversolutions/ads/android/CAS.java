/* Stand-in for the CAS (Clever Ads Solutions) SDK (com.cleversolutions.ads, not served here): only
 * the members the app calls. It loads nothing: a load ends as failed, nothing is ever ready. */
package com.cleversolutions.ads.android;

import android.app.Application;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.InitializationListener;
import com.cleversolutions.ads.MediationManager;

/**
 * The builder ignores the CAS id, ad types and test mode. initialize calls the listener
 * synchronously, before it returns and without error, whereas the SDK completes later and may
 * report an error.
 */
public final class CAS {
    private static final AdsSettings settings = new AdsSettings();

    public static AdsSettings getSettings() {
        return settings;
    }

    public static ManagerBuilder buildManager() {
        return new ManagerBuilder();
    }

    public static final class AdsSettings {
        public boolean debugMode;
        public int loadingMode;

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }

        public void setLoadingMode(int loadingMode) {
            this.loadingMode = loadingMode;
        }
    }

    public static final class ManagerBuilder {
        public ManagerBuilder withCasId(String casId) {
            return this;
        }

        private InitializationListener listener;

        public ManagerBuilder withCompletionListener(InitializationListener listener) {
            this.listener = listener;
            return this;
        }

        public ManagerBuilder withAdTypes(AdType... types) {
            return this;
        }

        public ManagerBuilder withTestAdMode(boolean testMode) {
            return this;
        }

        /** Builds the manager and reports the initialisation as done (without error). */
        public MediationManager initialize(Application application) {
            MediationManager manager = new MediationManager();
            if (listener != null) listener.onCASInitialized(new InitialConfiguration(null));
            return manager;
        }
    }
}
