/*
 * Hooks app lock into feature setup: onCreate builds and initializes the ActivityTracker, and
 * getFeatures exposes AppLockFeature.
 */
package app.applock

import android.app.Application
import app.feature.Feature
import app.feature.FeatureInitializer

object AppLockModule: FeatureInitializer() {

    override fun onCreate(application: Application) {
        ActivityTracker(application).init()
    }

    override fun getFeatures(): MutableList<Feature> {
        return mutableListOf(AppLockFeature)
    }
}
