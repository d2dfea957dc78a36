/*
 * Registers no features and, on application creation, builds the shared Wifi accelerator state.
 * callerActivity holds the name recorded by openFromCaller.
 */
package app.res2

import android.app.Application
import app.feature.Feature
import app.feature.FeatureInitializer

object PremiumManager : FeatureInitializer() {
    var callerActivity: String? = null

    override fun getFeatures(): List<Feature> = ArrayList()

    override fun onCreate(application: Application) {
        WifiAcceleratorManager.initialize(application)
    }
}
