/*
 * Registers a feature initializer whose onCreate calls AppInitializer.initialize and whose feature
 * list holds only NotificationManagerFeature. It also carries two nullable string fields, and
 * cachedLabel can be set only inside this object.
 */
package app.res

import android.app.Application
import app.feature.Feature
import app.feature.FeatureInitializer
import notificationmanager.NotificationManagerFeature

object StartupModule : FeatureInitializer() {
    override fun onCreate(application: Application) {
        AppInitializer.initialize(application)
    }

    var cachedValue: String? = null

    var cachedLabel: String? = null
        private set

    override fun getFeatures(): List<Feature> = listOf(
        NotificationManagerFeature
    )
}
