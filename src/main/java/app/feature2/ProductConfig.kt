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
import kb.AdConfig2
import kb.FeatureType
import kb.SocialAppIds

object ProductConfig : Feature {
    private val name = SocialAppIds.WASTE_REMOVER.getCode()
    private val icon = R.drawable.ic_reskin_waste_remover
    private val order = FeatureType.WASTE_REMOVER.getOrder()
    private val sort_order = FeatureType.WASTE_REMOVER.getRank()
    private val color = FeatureType.WASTE_REMOVER.getLimit()
    private val priority = R.drawable.ic_reskin_waste_remover
    private val group = FeatureType.WASTE_REMOVER.getGroup()

    override fun getId(): String = FeatureType.WASTE_REMOVER.getId()
    override fun getTitle(): Int = R.string.waste_remover
    override fun getDescription(): Int = FeatureType.WASTE_REMOVER.getDescription()
    override fun getIcon(): Int? = icon
    override fun getCode(): Int = name
    override fun getOrder(): Int = order
    override fun getRank(): Int = sort_order
    override fun getFlags(): Int = FeatureType.WASTE_REMOVER.getFlags()
    override fun getLimit(): Int = color
    override fun getPriority(): Int = priority
    override fun getGroup(): Int = group

    override fun isAvailable(context: Context): Boolean = true

    override fun isEnabled(context: Context): Boolean {
        // Enabled only while WasteStore reports a cleanup is due; a new WasteStore is built on
        // each call.
        return WasteStore(context).isCleanupDue()
    }

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        EventLogger.logEvent(context, "FeatureOpen", "name", "waste_remove", "trigger", source)
        // The intent is built before the reorder, but its flags are still set before the launch.
        val intent = Intent(context, WasteRemoverCyFoxActivity::class.java)
        // Each open moves this id to the end of the feature order, before the activity starts.
        FeatureManager.moveFeatureToEnd(context, getId())
        AdConfig2.recordSource(source)
        // NEW_TASK is required because context may not be an Activity; without it, startActivity
        // from such a Context throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivitySafely(intent)
    }

    // Logs the call, then starts the activity unless the intent is null
    @JvmStatic
    fun Context.startActivitySafely(intent: Intent?) {
        // Logged on every call, including when intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        startActivity(intent)
    }
}
