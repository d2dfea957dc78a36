/*
 * Registers app lock as a feature whose metadata comes from the APPLOCK entries of FeatureType and
 * SocialAppIds; only the title resource is set here. On selection it records the source placement,
 * moves the feature to the end through FeatureManager, logs a FeatureOpen event and then opens the
 * lock flow through AppLockLauncher.
 */
package app.applock

import android.content.Context
import config.AppConfig
import app.featureinfo.SocialAppIds
import app.featureinfo.FeatureType
import app.feature.Feature
import app.feature.FeatureManager
import app.tracking.AnalyticsLogger as Analytics
import app.lock.LockSettings

object AppLockFeature : Feature {

    override val flags: Int = FeatureType.APPLOCK.flags

    private var iconId: Int? = FeatureType.APPLOCK.icon

    override val id: String = FeatureType.APPLOCK.id

    override val group: Int = FeatureType.APPLOCK.group

    override val priority: Int = FeatureType.APPLOCK.priority

    override val order: Int = FeatureType.APPLOCK.order

    override val rank: Int = FeatureType.APPLOCK.rank

    override val code: Int = SocialAppIds.APPLOCK.code

    override val title: Int
        get() = R.string.app_lock_title

    override val icon: Int?
        get() = iconId

    override val description: Int
        get() = FeatureType.APPLOCK.description

    override val limit: Int
        get() = FeatureType.APPLOCK.limit

    /**
     * Enabled state is the isFirstUse flag of a LockSettings read for the given context.
     */
    override fun isEnabled(context: Context) = LockSettings(context).isFirstUse

    override fun isAvailable(context: Context) = true

    override fun onSelected(
        context: Context,
        sourcePlacement: String,
        callerActivity: String,
        fragmentOrActivity: Any
    ) {
        AppConfig.recordSource(sourcePlacement)
        FeatureManager.moveFeatureToEnd(context, id)
        Analytics.logEvent(context, "FeatureOpen", "name", "app_lock", "trigger", sourcePlacement)
        // Building the launcher also stores callerActivity in ActivityTracker.lockPattern before
        // onboarding starts.
        AppLockLauncher(context, callerActivity).openAppLock()
    }
}
