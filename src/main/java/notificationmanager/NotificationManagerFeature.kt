/*
 * Registers the notification manager as a selectable feature, taking most of its display metadata
 * from the NOTIFICATION_MANAGER entries of FeatureType and SocialAppIds. When it is selected, it
 * records the trigger source, logs an open event, moves the feature to the end of the feature
 * order and stores the caller. It then opens either the manager screen or its onboarding screen,
 * depending on notification listener access.
 */
package notificationmanager

import android.content.Context
import android.content.Intent
import app.tracking.AnalyticsLogger as Analytics
import com.rc.features.notificationmanager.ui.NotificationManagerActivity
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity
import app.feature.Feature
import app.feature.FeatureManager
import config.AppConfig
import app.featureinfo.SocialAppIds
import app.featureinfo.FeatureType
import notification.NotificationAccessChecker
import notifications.R
import app.res.StartupModule

object NotificationManagerFeature: Feature {

    override val id = "notification_manager"

    override val title = R.string.notification_manager_title

    override val flags = FeatureType.NOTIFICATION_MANAGER.flags

    override val icon = FeatureType.NOTIFICATION_MANAGER.icon

    override val description = R.string.notification_manager_description

    override val priority = FeatureType.NOTIFICATION_MANAGER.priority

    override val code = SocialAppIds.NOTIFICATION_MANAGER.code

    override val order = FeatureType.NOTIFICATION_MANAGER.order

    override val rank = FeatureType.NOTIFICATION_MANAGER.rank

    override val group = FeatureType.NOTIFICATION_MANAGER.group

    override val limit = FeatureType.NOTIFICATION_MANAGER.limit


    override fun isEnabled(context: Context): Boolean {
        return false
    }

    override fun isAvailable(context: Context): Boolean {
        return true
    }

    /**
     * All bookkeeping (source, analytics event, feature order and caller name) is done before any
     * activity is started.
     */
    override fun onSelected(
        context: Context,
        source: String,
        callerActivity: String,
        fragmentOrActivity: Any
    ) {
        AppConfig.recordSource(source)
        Analytics.logEvent(context, "FeatureOpen", "name", "notification_manager", "trigger", source)
        FeatureManager
            .moveFeatureToEnd(context, id)
        StartupModule.cachedValue = callerActivity
        // Users who have already granted notification listener access go straight to the manager;
        // everyone else is sent to onboarding first.
        if (NotificationAccessChecker.isNotificationListenerEnabled(context)) {
            context.startActivity(Intent(context, NotificationManagerActivity::class.java))
        } else context.startActivity(
            Intent(
                context,
                NotificationManagerOnBoardingActivity::class.java
            )
        )
    }
}
