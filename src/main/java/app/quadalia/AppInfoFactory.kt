/*
 * Wraps the private "media_cleaner" shared preferences in an AppInfo store.
 */
package app.quadalia

import android.content.Context
import app.prefs.AppInfo

class AppInfoFactory(context: Context) {
    private val prefs = context.getSharedPreferences("media_cleaner", Context.MODE_PRIVATE)

    val store = AppInfo(prefs)
}
