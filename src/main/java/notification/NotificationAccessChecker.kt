/*
 * Reports whether any enabled notification listener belongs to this app's package. It splits the
 * secure setting string, which holds colon-separated flattened component names, and compares
 * package names.
 */
package notification

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils

class NotificationAccessChecker {
    companion object {
        /**
         * Um zu prüfen, ob der NotificationListenerService aktiviert ist
         *
         * @return Boolean vom NotificationListenerService (aktiviert oder nicht)
         */
        fun isNotificationListenerEnabled(context: Context): Boolean {
            val packageName = context.packageName
            val flat = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            // A null or empty setting means no listeners are enabled, so the method falls through
            // to false.
            if (!TextUtils.isEmpty(flat)) {
                val names = Regex(":").split(flat, 0).toTypedArray()
                for (name in names) {
                    // Entries that fail to parse give null and are skipped. For example,
                    // "a.b/.Svc:c.d/.L" gives two names, and a package match on either returns
                    // true at once.
                    val cn = ComponentName.unflattenFromString(name)
                    if (cn != null) {
                        if (TextUtils.equals(packageName, cn.getPackageName())) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
