/*
 * Describes the power saver feature with values copied from FeatureType.POWER_SAVER, plus its code
 * from SocialAppIds. It is always available and never shows the feature list's flag icon.
 * Selecting it logs the open, records the source and stores the caller for ProManager, and only
 * then starts the starter activity.
 */
package lifecycle

import android.content.Context
import android.content.Intent
import app.feature.Feature
import app.feature.FeatureManager
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds
import app.util.EventLogger
import com.rc.features.powersaver.ui.PowerSaverStarterActivity
import config.AppConfig
import powerconfig.ProManager

/**
 * The power saver in the feature list, the toolbar and the flow; it opens the power saver's
 * starter screen, which picks the main screen version.
 */
object LifecycleFeature : Feature {
    override val id: String = FeatureType.POWER_SAVER.id
    override val code: Int = SocialAppIds.POWER_SAVER.code
    override val title: Int = FeatureType.POWER_SAVER.title
    override val description: Int = FeatureType.POWER_SAVER.description
    override val icon: Int? = FeatureType.POWER_SAVER.icon
    override val order: Int = FeatureType.POWER_SAVER.order
    override val group: Int = FeatureType.POWER_SAVER.group
    override val priority: Int = FeatureType.POWER_SAVER.priority
    override val rank: Int = FeatureType.POWER_SAVER.rank
    override val flags: Int = FeatureType.POWER_SAVER.flags
    override val limit: Int = FeatureType.POWER_SAVER.limit

    override fun isAvailable(context: Context): Boolean = true

    /**
     * false keeps FeatureExpandableAdapter's flag icon hidden for this feature.
     */
    override fun isEnabled(context: Context): Boolean = false

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        EventLogger.logUserEventWithParams(context, "FeatureOpen", "name", "power_saver", "trigger", source)
        FeatureManager.moveFeatureToEnd(context, id)
        AppConfig.recordSource(source)
        // Set before the activity starts, so the value is in place when the power saver screens
        // open.
        ProManager.backActivityName = callerActivity
        val intent = Intent(context, PowerSaverStarterActivity::class.java)
        // Needed because context may be an application context rather than an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
