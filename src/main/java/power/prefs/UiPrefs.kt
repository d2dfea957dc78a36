/*
 * Stores one integer, the main UI version, in the same "battery_saver_v2" file BatterySaverPrefs
 * uses; it reads 0 until first set.
 */
package power.prefs

import android.content.Context
import androidx.core.content.edit

class UiPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("battery_saver_v2", Context.MODE_PRIVATE)

    var uiMainVersion: Int
        get() = prefs.getInt("ui_main_version", 0)
        set(value) {
            prefs.edit {
                putInt("ui_main_version", value)
            }
        }

    companion object
}
