/*
 * Describes the waste remover entry as a Feature, taking its metadata from the WASTE_REMOVER
 * entries of FeatureType and SocialAppIds. It is always offered, and it is enabled while
 * WasteStore reports that a cleanup is due. Selecting it logs an open event tagged "waste_remove"
 * with the trigger source, moves the feature to the end through FeatureManager, records the source
 * in AppConfig, and launches the waste remover activity in a new task.
 */
package app.feature2

import android.content.Context
import android.content.Intent
import app.feature.Feature
import app.feature.FeatureManager
import app.util.EventLogger
import app.waste.WasteStore
import com.talrolor.fox.R
import com.talrolor.fox.internalfeatures.wasteremover.ui.WasteRemoverCyFoxActivity
import com.safedk.android.utils.Logger
import config.AppConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object ProductConfig : Feature {
    private val name = SocialAppIds.WASTE_REMOVER.getCode()
    override val icon: Int? = R.drawable.ic_reskin_waste_remover
    override val order: Int = FeatureType.WASTE_REMOVER.getOrder()
    private val sort_order = FeatureType.WASTE_REMOVER.getRank()
    private val color = FeatureType.WASTE_REMOVER.getLimit()
    override val priority: Int = R.drawable.ic_reskin_waste_remover
    override val group: Int = FeatureType.WASTE_REMOVER.getGroup()

    override val id: String get() = FeatureType.WASTE_REMOVER.id
    override val title: Int get() = R.string.waste_remover
    override val description: Int get() = FeatureType.WASTE_REMOVER.getDescription()
    override val code: Int get() = name
    override val rank: Int get() = sort_order
    override val flags: Int get() = FeatureType.WASTE_REMOVER.getFlags()
    override val limit: Int get() = color

    override fun isAvailable(context: Context): Boolean = true

    override fun isEnabled(context: Context): Boolean {
        // This check reads its due flag from a WasteStore built for the call, not from AppPrefs as
        // the sibling features do.
        return WasteStore(context).isCleanupDue
    }

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        EventLogger.logUserEventWithParams(context, "FeatureOpen", "name", "waste_remove", "trigger", source)
        // The intent is built before the reorder and the source recording, but nothing uses it
        // until the flag is set and the launch below.
        val intent = Intent(context, WasteRemoverCyFoxActivity::class.java)
        FeatureManager.moveFeatureToEnd(context, id)
        AppConfig.recordSource(source)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivitySafely(intent)
    }

    // Logs the call, then starts the activity unless the intent is null
    @JvmStatic
    fun Context.startActivitySafely(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        startActivity(intent)
    }
}
