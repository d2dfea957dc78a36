/*
 * Describes the Wi-Fi accelerator entry as a Feature, with metadata from the WIFI_ACCELERATOR
 * entries of FeatureType and SocialAppIds. It is always offered, and it is enabled while AppPrefs
 * reports the accelerator as unused. Unlike the other features, it starts no activity itself:
 * onSelected logs through the analytics logger, moves the feature to the end, records a use in
 * AppPrefs, and hands the caller name to WifiAcceleratorManager.
 */
package app.feature2

import android.content.Context
import app.feature.Feature
import app.feature.FeatureManager
import app.res2.WifiAcceleratorManager
import app.tracking.AnalyticsLogger as Analytics
import app.util.AppPrefs
import com.talrolor.fox.R
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds

object WifiAcceleratorFeature : Feature {
    private val name = SocialAppIds.WIFI_ACCELERATOR.getCode()
    override val icon: Int? = R.drawable.ic_reskin_wifi
    override val order: Int = FeatureType.WIFI_ACCELERATOR.getOrder()
    private val sort_order = FeatureType.WIFI_ACCELERATOR.getRank()
    private val color = FeatureType.WIFI_ACCELERATOR.getFlags()
    override val priority: Int = R.drawable.ic_reskin_wifi
    override val group: Int = FeatureType.WIFI_ACCELERATOR.getGroup()

    override val id: String get() = FeatureType.WIFI_ACCELERATOR.id
    override val title: Int get() = FeatureType.WIFI_ACCELERATOR.getTitle()
    override val description: Int get() = FeatureType.WIFI_ACCELERATOR.getDescription()
    override val code: Int get() = name
    override val rank: Int get() = sort_order
    override val flags: Int get() = FeatureType.WIFI_ACCELERATOR.getFlags()
    override val limit: Int get() = color

    override fun isAvailable(context: Context): Boolean = true

    override fun isEnabled(context: Context): Boolean {
        return AppPrefs(context).isWifiAcceleratorUnused()
    }

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        Analytics.logEvent(context, "FeatureOpen", "name", "wifi_accelerate", "trigger", source)
        FeatureManager.moveFeatureToEnd(context, id)
        // The use is stored before the manager runs, so it is recorded whatever openFromCaller
        // then does.
        AppPrefs(context).recordWifiAcceleratorUse()
        WifiAcceleratorManager(context).openFromCaller(callerActivity)
    }
}
