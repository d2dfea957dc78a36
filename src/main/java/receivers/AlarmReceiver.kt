package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Woken by the alarm the waste remover sets for 8 hours after a removal, when WasteStore reports
 * waste as due again. The screens read that state themselves, so nothing else is kept here.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("CyFox-Waste", "Waste removal is due again")
    }
}
