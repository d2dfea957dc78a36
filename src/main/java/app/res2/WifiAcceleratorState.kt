/*
 * Opens the private "wifi_accelerator" preferences file and wraps it in a WifiPrefsStore, neither
 * of which is exposed.
 */
package app.res2

import android.content.Context
import android.content.SharedPreferences
import wifi.WifiPrefsStore

class WifiAcceleratorState(private val context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        "wifi_accelerator",
        Context.MODE_PRIVATE
    )

    private val store = WifiPrefsStore(prefs)
}
