package wifi

import android.content.SharedPreferences

/**
 * The Wi-Fi accelerator's store over its "wifi_accelerator" preferences; it keeps the file open
 * for the accelerator's state, which reads nothing from it yet.
 */
class WifiPrefsStore(private val prefs: SharedPreferences)
