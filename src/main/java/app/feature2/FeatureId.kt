/*
 * Describes the security scan entry as a Feature, taking its fixed metadata from the
 * SECURITYSCANNER entries of FeatureType and SocialAppIds. It is always offered, and it is enabled
 * while AppPrefs reports that a scan is due. When the user picks it, onSelected logs an open event
 * with the trigger source, asks FeatureManager to move the feature to the end, records the source
 * in AppConfig, and then launches the scan activity through the local startActivitySafely helper.
 */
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
import config.AppConfig
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object FeatureId : Feature {

    /**
     * Plain vals like this one are computed once, when the object is first used, while the get()
     * properties below re-evaluate their expression on every access.
     */
    private val name = SocialAppIds.SECURITYSCANNER.getCode()
    override val icon: Int? = R.drawable.ic_reskin_securityscanner
    override val order: Int = FeatureType.SECURITYSCANNER.getOrder()
    private val sort_order = FeatureType.SECURITYSCANNER.getRank()
    private val color = FeatureType.SECURITYSCANNER.getLimit()
    override val priority: Int = R.drawable.ic_reskin_securityscanner
    override val group: Int = FeatureType.SECURITYSCANNER.getGroup()

    override val id: String get() = FeatureType.SECURITYSCANNER.id
    override val title: Int get() = R.string.securityscanner
    override val description: Int get() = FeatureType.SECURITYSCANNER.getDescription()
    override val code: Int get() = name
    override val rank: Int get() = sort_order
    override val flags: Int get() = FeatureType.SECURITYSCANNER.getFlags()
    override val limit: Int get() = color

    override fun isAvailable(context: Context): Boolean = true

    override fun isEnabled(context: Context): Boolean {
        return AppPrefs(context).isScanDue()
    }

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        EventLogger.logUserEventWithParams(context, "FeatureOpen", "name", "threats_scan", "trigger", source)
        FeatureManager.moveFeatureToEnd(context, id)
        AppConfig.recordSource(source)
        val intent = Intent(context, ThreatScanCyFoxActivity::class.java)
        // The flag is needed because context may not be an Activity, and starting an activity from
        // a non-Activity context without this flag throws.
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
