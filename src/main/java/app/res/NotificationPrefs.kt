/*
 * Opens a private SharedPreferences file named by the notification_manager prefix joined directly
 * to the package name, and exposes it wrapped in PrefStore as store.
 */
package app.res

import android.content.Context
import android.content.SharedPreferences
import app.notification.NotificationPrefs as PrefStore

class NotificationPrefs(context: Context){
    private val prefs: SharedPreferences =
        context.getSharedPreferences("notification_manager${context.packageName}", Context.MODE_PRIVATE)

    val store: PrefStore = PrefStore(prefs)
}
