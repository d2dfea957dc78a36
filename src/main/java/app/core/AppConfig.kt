/*
 * Forwards each call to whatever ProGate FeatureManager.callback holds at that moment, so every
 * answer follows the current callback; nothing is cached here.
 */
package app.core

import android.app.Activity
import android.content.Context
import app.feature.FeatureManager
import app.quadalia.FeatureRegistry

/**
 * What the media cleaners' screens read from the host app: the main screen to go back to (the
 * caller stored when a remover was opened) and the purchase offer, through the app's ProGate
 * (FeatureManager.callback). getInstance() is null while no ProGate is set.
 */
object AppConfig {
    val mainActivityClass: String?
        get() = FeatureRegistry.callerActivity

    fun getInstance(): AppConfig? = if (FeatureManager.callback != null) this else null

    fun showPurchase(activity: Activity, source: String, onDone: () -> Unit) {
        // With no callback set, nothing is requested and onDone never runs.
        FeatureManager.callback?.requestPermission(activity, source, Runnable { onDone() })
    }

    /**
     * == true turns a missing callback into false.
     */
    fun isPaidVersion(context: Context): Boolean = FeatureManager.callback?.hasPermission(context) == true
}
