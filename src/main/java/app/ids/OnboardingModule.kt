package app.ids

import android.content.Context

class OnboardingModule {

    companion object {

        /**
         * Left empty on purpose; OnboardingFeature still calls it from onCreate, so any setup
         * added here runs at application start.
         */
        fun initialize(context: Context) {
            // No setup is required for this module.
        }
    }
}
