/*
 * Describes one selectable feature entry, with its metadata copied from the matching FeatureType
 * and SocialAppIds entries, and opens ApplicationRemoverCyFoxActivity when the entry is chosen. On
 * selection it logs an open event, calls FeatureManager.moveFeatureToEnd with this id, records the
 * source in AppConfig, and then starts the activity in a new task.
 */
package app.feature2

import android.content.Context
import android.content.Intent
import app.feature.Feature
import app.feature.FeatureManager
import config.AppConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds
import app.util.AppPrefs
import app.util.EventLogger
import com.talrolor.fox.R
import com.talrolor.fox.internalfeatures.appremover.ApplicationRemoverCyFoxActivity

object AppManagerFeature : Feature {
    override val id: String = FeatureType.APP_MANAGER.id
    override val code: Int = SocialAppIds.APP_MANAGER.code
    override val title: Int = R.string.app_manager
    /**
     * description and rank are getters, so they read FeatureType on every access; the other values
     * are fixed when the object is first initialised.
     */
    override val description: Int get() = FeatureType.APP_MANAGER.description
    override val rank: Int get() = FeatureType.APP_MANAGER.rank
    override val icon: Int? = R.drawable.ic_reskin_app_manager
    override val limit: Int = FeatureType.APP_MANAGER.limit
    override val priority: Int = FeatureType.APP_MANAGER.getPriority()
    override val flags: Int = FeatureType.APP_MANAGER.flags
    override val order: Int = FeatureType.APP_MANAGER.order
    override val group: Int = FeatureType.APP_MANAGER.group
    override fun isEnabled(context: Context): Boolean {
        // A fresh AppPrefs is built on each call, so the result follows the stored value at call
        // time.
        return AppPrefs(context).isAppManagerUnused()
    }

    /**
     * No permission or device check is made, so this feature is always available.
     */
    override fun isAvailable(context: Context): Boolean = true

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // Use generic feature open event
        EventLogger.logUserEventWithParams(context, "FeatureOpen", "name", "app_manager", "trigger", source)
        FeatureManager.moveFeatureToEnd(context, id)
        
        AppConfig.recordSource(source)
        val intent = Intent(context, ApplicationRemoverCyFoxActivity::class.java)
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // on Android, so the flag is set because the caller's context type is unknown.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
