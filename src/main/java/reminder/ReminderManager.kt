package reminder

import android.content.Context
import com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService

/**
 * The notification toolbar setting: whether the toolbar (NotificationWidgetCyFoxService) is wanted.
 * Kept in the "alex" preferences.
 */
object ReminderManager {

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences("alex", Context.MODE_PRIVATE).getBoolean("toolbar_enabled", true)

    /** Stores the choice and starts or stops the toolbar to match. */
    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences("alex", Context.MODE_PRIVATE).edit().putBoolean("toolbar_enabled", enabled).apply()
        if (enabled) NotificationWidgetCyFoxService.start(context) else NotificationWidgetCyFoxService.stop()
    }

    /**
     * Records that a feature was just used, so its reminder starts over from now, and redraws the
     * toolbar's reminder markers.
     */
    @JvmStatic
    fun onFeatureUsed(context: Context, featureId: String) {
        context.getSharedPreferences("alex", Context.MODE_PRIVATE).edit()
            .putLong("feature_used_$featureId", System.currentTimeMillis()).apply()
        NotificationWidgetCyFoxService.updateNotification()
    }

    /** The waste remover's name for onFeatureUsed: the next reminder counts from now. */
    @JvmStatic
    fun scheduleReminder(context: Context, featureId: String) = onFeatureUsed(context, featureId)
}
