/*
 * Defines a Feature with the id "home" that is never offered or enabled, since both checks return
 * false, so it acts only when onSelected is called directly. Selecting it marks the feature
 * complete through FeatureFlow and then brings up the main activity in a new task. Unlike the
 * other features, it logs no event and does not reorder the feature list.
 */
package app.feature2

import android.content.Context
import android.content.Intent
import app.feature.Feature
import app.feature.FeatureFlow
import com.talrolor.fox.R
import com.talrolor.fox.activities.MainCyFoxActivity
import com.safedk.android.utils.Logger
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object PowerSaverFeature : Feature {
    private val name: Int = SocialAppIds.POWER_SAVER.getCode()
    private val sort_order: Int = FeatureType.POWER_SAVER.getRank()
    private val color: Int = FeatureType.POWER_SAVER.getLimit()
    override val priority: Int = FeatureType.POWER_SAVER.getPriority()
    override val group: Int = FeatureType.POWER_SAVER.getGroup()

    override val id: String get() = "home"
    override val title: Int get() = org.litepal.R.string.app_name
    override val description: Int get() = org.litepal.R.string.app_name
    override val icon: Int? get() = R.drawable.common_ic_home_power_white
    override val code: Int get() = name
    override val order: Int get() = org.litepal.R.string.app_name
    override val rank: Int get() = sort_order
    override val flags: Int get() = FeatureType.POWER_SAVER.getFlags()
    override val limit: Int get() = color

    override fun isAvailable(context: Context): Boolean = false

    override fun isEnabled(context: Context): Boolean = false

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // Completion is recorded before the launch, so it stays recorded even if startActivity
        // throws.
        FeatureFlow.completeFeature(context, id)
        val intent = Intent(context, MainCyFoxActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivitySafely(intent)
    }

    // Logs the call, then starts the activity unless the intent is null
    @JvmStatic
    fun Context.startActivitySafely(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // onSelected always passes a freshly built intent, so only other callers can reach this
        // early return.
        if (intent == null) {
            return
        }
        startActivity(intent)
    }
}
