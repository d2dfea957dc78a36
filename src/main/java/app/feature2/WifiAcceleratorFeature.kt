package app.feature2

import android.content.Context
import app.feature.Feature
import app.feature.FeatureManager
import app.res2.WifiAcceleratorManager
import app.tracking.AnalyticsLogger as Analytics
import app.util.AppPrefs
import com.talrolor.fox.R
import kb.FeatureType
import kb.SocialAppIds

object WifiAcceleratorFeature : Feature {
    private val name = SocialAppIds.WIFI_ACCELERATOR.getCode()
    private val icon = R.drawable.ic_reskin_wifi
    private val order = FeatureType.WIFI_ACCELERATOR.getOrder()
    private val sort_order = FeatureType.WIFI_ACCELERATOR.getRank()
    private val color = FeatureType.WIFI_ACCELERATOR.getFlags()
    private val priority = R.drawable.ic_reskin_wifi
    private val group = FeatureType.WIFI_ACCELERATOR.getGroup()

    override fun getId(): String = FeatureType.WIFI_ACCELERATOR.getId()
    override fun getTitle(): Int = FeatureType.WIFI_ACCELERATOR.getTitle()
    override fun getDescription(): Int = FeatureType.WIFI_ACCELERATOR.getDescription()
    override fun getIcon(): Int? = icon
    override fun getCode(): Int = name
    override fun getOrder(): Int = order
    override fun getRank(): Int = sort_order
    override fun getFlags(): Int = FeatureType.WIFI_ACCELERATOR.getFlags()
    override fun getLimit(): Int = color
    override fun getPriority(): Int = priority
    override fun getGroup(): Int = group

    override fun isAvailable(context: Context): Boolean = true

    override fun isEnabled(context: Context): Boolean {
        // Enabled only while AppPrefs reports the accelerator as unused; a new AppPrefs is built
        // on each call.
        return AppPrefs(context).isWifiAcceleratorUnused()
    }

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // Logged through Analytics rather than EventLogger, under the name "wifi_accelerate".
        Analytics.logEvent(context, "FeatureOpen", "name", "wifi_accelerate", "trigger", source)
        FeatureManager.moveFeatureToEnd(context, getId())
        // Use is stored before the manager opens anything, so it is kept even if opening fails.
        AppPrefs(context).recordWifiAcceleratorUse()
        // No intent or flags are set here; the launch is left to WifiAcceleratorManager with the
        // caller's name.
        WifiAcceleratorManager(context).openFromCaller(callerActivity)
    }
}
