/*
 * Stores two kinds of values in the "alex" preferences: the toolbar on/off flag and a last-used
 * time for each feature id. Reminder state is worked out on demand from those times rather than
 * stored, and each write is followed by a start, stop or redraw of the toolbar service.
 */
package reminder

import android.content.Context
import com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService

/**
 * The notification toolbar setting: whether the toolbar (NotificationWidgetCyFoxService) is wanted,
 * and the reminder markers on its feature rows. Kept in the "alex" preferences.
 */
object ReminderManager {

    /** A feature not used for this long gets its reminder marker on the toolbar. */
    private const val REMINDER_INTERVAL_MS = 8 * 60 * 60 * 1000L

    /** Whether the toolbar row of this feature shows its reminder marker: unused for 8 hours, or never. */
    @JvmStatic
    fun hasReminder(context: Context, featureId: String): Boolean {
        // A feature that was never used reads 0, so the difference is the whole clock time and the
        // marker shows.
        val usedAt = context.getSharedPreferences("alex", Context.MODE_PRIVATE).getLong("feature_used_$featureId", 0L)
        // 8 hours is 28,800,000 ms; a use 3 hours ago gives 10,800,000, which is below that, so no
        // marker shows. A clock set back can make the difference negative, which also shows no
        // marker.
        return System.currentTimeMillis() - usedAt >= REMINDER_INTERVAL_MS
    }

    /** Reminders are shown on the toolbar, so only while it is wanted and up. */
    @JvmStatic
    fun shouldShowReminder(context: Context): Boolean = isEnabled(context) && NotificationWidgetCyFoxService.isRunning()

    /** Redraws the toolbar, so markers of reminders that came due appear. */
    @JvmStatic
    fun showReminder() {
        NotificationWidgetCyFoxService.updateNotification()
    }

    /**
     * Defaults to true, so the toolbar counts as wanted until it is turned off.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences("alex", Context.MODE_PRIVATE).getBoolean("toolbar_enabled", true)

    /** Stores the choice and starts or stops the toolbar to match. */
    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        // apply writes in the background but updates the in-memory prefs at once, so isEnabled
        // reads the new value right away.
        context.getSharedPreferences("alex", Context.MODE_PRIVATE).edit().putBoolean("toolbar_enabled", enabled).apply()
        if (enabled) NotificationWidgetCyFoxService.start(context) else NotificationWidgetCyFoxService.stop()
    }

    /**
     * Records that a feature was just used, so its reminder starts over from now, and redraws the
     * toolbar's reminder markers.
     */
    @JvmStatic
    fun onFeatureUsed(context: Context, featureId: String) {
        // This key matches the one hasReminder reads for the same feature id.
        context.getSharedPreferences("alex", Context.MODE_PRIVATE).edit()
            .putLong("feature_used_$featureId", System.currentTimeMillis()).apply()
        NotificationWidgetCyFoxService.updateNotification()
    }

    /** The waste remover's name for onFeatureUsed: the next reminder counts from now. */
    @JvmStatic
    fun scheduleReminder(context: Context, featureId: String) = onFeatureUsed(context, featureId)
}
