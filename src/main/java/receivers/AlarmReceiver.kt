/*
 * Reacts to every delivered broadcast the same way and never reads the intent: it logs, then
 * triggers a toolbar redraw only when the toolbar is enabled and running.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import reminder.ReminderManager

/**
 * Woken by the alarm the waste remover sets for 8 hours after a removal, when WasteStore reports
 * waste as due again and the waste remover's reminder has come due: the toolbar is redrawn, so its
 * Remove row shows the reminder marker.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("CyFox-Waste", "Waste removal is due again")
        if (ReminderManager.shouldShowReminder(context)) {
            ReminderManager.showReminder()
        }
    }
}
