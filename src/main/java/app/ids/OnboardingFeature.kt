/*
 * Offers no features to the feature framework and, on application creation, initializes
 * OnboardingModule with the application.
 */
package app.ids

import android.app.Application
import app.feature.Feature
import app.feature.FeatureInitializer

object OnboardingFeature : FeatureInitializer() {

    override fun getFeatures(): List<Feature> {
        return mutableListOf()
    }

    override fun onCreate(application: Application) {
        OnboardingModule.initialize(application)
    }
}
