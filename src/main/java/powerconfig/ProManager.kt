/*
 * Holds one mutable screen name shared process-wide and read back through key, and forwards
 * FeatureManager.callback as the pro gate on every read.
 */
package powerconfig

import app.feature.FeatureManager
import app.permission2.ProGate

/**
 * The power saver's host links: the screen that opened it (set by lifecycle.LifecycleFeature; back
 * returns there and the final screen names it as its caller) and the app's pro gate.
 */
object ProManager {
    var backActivityName: String? = null

    val key: String? get() = backActivityName

    val proGate: ProGate? get() = FeatureManager.callback
}
