/*
 * Describes the game accelerator feature entry, with its metadata taken from FeatureType and
 * SocialAppIds. When the entry is chosen, it logs an open event and sets scanning off through
 * UIScanning. It then records use in AppPrefs, calls FeatureManager.moveFeatureToEnd and records
 * the source, and finally starts GBMainActivity in a new task.
 */
package app.feature2

import android.content.Context
import android.content.Intent
import app.feature.Feature
import app.feature.FeatureManager
import app.ids.UIScanning
import config.AppConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds
import app.util.AppPrefs
import app.util.EventLogger
import com.talrolor.fox.R
import com.rc.features.gameaccelerator.ui.main.GBMainActivity

object GameAcceleratorFeature : Feature {
    override val id: String = FeatureType.GAME_ACCELERATOR.id
    override val code: Int = SocialAppIds.GAME_ACCELERATOR.code
    override val title: Int = R.string.game_accelerator
    /**
     * Because these are getters, description and rank are re-read from FeatureType on every
     * access.
     */
    override val description: Int get() = FeatureType.GAME_ACCELERATOR.description
    override val rank: Int get() = FeatureType.GAME_ACCELERATOR.rank
    override val icon: Int? = R.drawable.ic_reskin_game_accelerator
    override val limit: Int = FeatureType.GAME_ACCELERATOR.limit
    override val priority: Int = FeatureType.GAME_ACCELERATOR.getPriority()
    override val flags: Int = FeatureType.GAME_ACCELERATOR.flags
    override val order: Int = FeatureType.GAME_ACCELERATOR.order
    override val group: Int = FeatureType.GAME_ACCELERATOR.group
    override fun isEnabled(context: Context): Boolean {
        // A new AppPrefs instance reads the stored value each time.
        return AppPrefs(context).isGameAcceleratorUnused()
    }

    override fun isAvailable(context: Context): Boolean = true

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // Use generic feature open event
        EventLogger.logUserEventWithParams(context, "FeatureOpen", "name", "game_accelerate", "trigger", source)
        // A new UIScanning instance is created per call, and scanning is set to false before the
        // activity is started.
        UIScanning().applyScanEnabled(context, false)
        // Unlike AppManagerFeature, this entry records its use before it launches.
        AppPrefs(context).recordGameAcceleratorUse()
        FeatureManager.moveFeatureToEnd(context, id)

        AppConfig.recordSource(source)
        val intent = Intent(context, GBMainActivity::class.java)
        // The context may not be an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start the
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
