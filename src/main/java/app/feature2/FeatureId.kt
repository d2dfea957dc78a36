package app.feature2

import android.content.Context
import android.content.Intent
import app.feature.Feature
import app.feature.FeatureManager
import app.util.AppPrefs
import app.util.EventLogger
import com.talrolor.fox.R
import com.talrolor.fox.securityscanner.activities.ThreatScanCyFoxActivity
import com.safedk.android.utils.Logger
import kb.AdConfig2
import kb.FeatureType
import kb.SocialAppIds

object FeatureId : Feature {

    private val name = SocialAppIds.SECURITYSCANNER.getCode()
    private val icon = R.drawable.ic_reskin_securityscanner
    private val order = FeatureType.SECURITYSCANNER.getOrder()
    private val sort_order = FeatureType.SECURITYSCANNER.getRank()
    private val color = FeatureType.SECURITYSCANNER.getLimit()
    private val priority = R.drawable.ic_reskin_securityscanner
    private val group = FeatureType.SECURITYSCANNER.getGroup()

    override fun getId(): String = FeatureType.SECURITYSCANNER.getId()
    override fun getTitle(): Int = R.string.securityscanner
    override fun getDescription(): Int = FeatureType.SECURITYSCANNER.getDescription()
    override fun getIcon(): Int? = icon
    override fun getCode(): Int = name
    override fun getOrder(): Int = order
    override fun getRank(): Int = sort_order
    override fun getFlags(): Int = FeatureType.SECURITYSCANNER.getFlags()
    override fun getLimit(): Int = color
    override fun getPriority(): Int = priority
    override fun getGroup(): Int = group

    override fun isAvailable(context: Context): Boolean = true

    override fun isEnabled(context: Context): Boolean {
        // Enabled only while AppPrefs reports a scan is due; a new AppPrefs is built on each call.
        return AppPrefs(context).isScanDue()
    }

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // The event, reorder and source are recorded before the launch, so they persist even if
        // startActivity throws.
        EventLogger.logEvent(context, "FeatureOpen", "name", "threats_scan", "trigger", source)
        // Each open moves this id to the end of the feature order.
        FeatureManager.moveFeatureToEnd(context, getId())
        AdConfig2.recordSource(source)
        val intent = Intent(context, ThreatScanCyFoxActivity::class.java)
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
