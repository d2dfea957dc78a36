/*
 * Persists battery-saver state in the private "battery_saver_v2" preferences file: a last-used
 * timestamp, the current PowerMode by id, and saved radio, rotation, audio, brightness, timeout
 * and volume values. Each setter writes one key in the KTX edit block, which applies
 * asynchronously. Getters fall back to fixed defaults when a key is absent, so the has* properties
 * are how to tell a stored value from a default.
 */
package power.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import powermode.PowerMode
import java.util.Date
import java.util.concurrent.TimeUnit

class BatterySaverPrefs(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("battery_saver_v2", Context.MODE_PRIVATE)

    val lastUsed: Long
        get() = prefs.getLong("last_used", 0L)

    // True when never used, or last used 28 or more hours ago
    val isStale: Boolean
        get() {
            val used = lastUsed
            return if (used <= 0L) true else {
                val diff = Date().time - used
                // toHours truncates, so 27.9 hours reads as 27 and is not stale. A timestamp ahead
                // of the clock gives a negative diff and is not stale either.
                TimeUnit.MILLISECONDS.toHours(diff) >= 28
            }
        }

    var currentMode: PowerMode
        get() {
            val value = prefs.getInt("current_mode", 0)
            // An id matching no entry falls back to GENERAL, including the default 0 when no entry
            // has that id.
            return PowerMode.values().firstOrNull { it.id == value }
                ?: PowerMode.GENERAL
        }
        set(mode) = prefs.edit { putInt("current_mode", mode.id) }

    fun setWifi(v: Boolean) = prefs.edit { putBoolean("wifi", v) }
    fun setBluetooth(v: Boolean) = prefs.edit { putBoolean("bluetooth", v) }
    fun setSync(v: Boolean) = prefs.edit { putBoolean("sync", v) }
    fun setAutoRotation(v: Int) = prefs.edit { putInt("auto_rotation", v) }
    fun setAudio(v: Int) = prefs.edit { putInt("audio", v) }
    fun setBrightness(v: Int) = prefs.edit { putInt("brightness", v) }
    fun setBrightnessAuto(v: Boolean) = prefs.edit { putBoolean("brightness_auto", v) }

    val wifi: Boolean get() = prefs.getBoolean("wifi", true)
    val bluetooth: Boolean get() = prefs.getBoolean("bluetooth", true)
    val sync: Boolean get() = prefs.getBoolean("sync", true)
    val autoRotation: Int get() = prefs.getInt("auto_rotation", 1)
    val brightness: Int get() = prefs.getInt("brightness", 255)
    val brightnessAuto: Boolean get() = prefs.getBoolean("brightness_auto", true)

    /**
     * Stores the wall-clock millis that lastUsed and isStale read back.
     */
    fun markUsed() {
        val date = Date()
        prefs.edit { putLong("last_used", date.time) }
    }

    fun setScreenTimeout(timeout: Int) { prefs.edit { putInt("screen_timeout", timeout) } }
    fun setMediaVolume(volume: Int) { prefs.edit { putInt("media_volume", volume) } }
    fun setSavedAudioMode(mode: Int) { prefs.edit { putInt("saved_audio_mode", mode) } }

    val hasWifi: Boolean get() = prefs.contains("wifi")
    val hasBluetooth: Boolean get() = prefs.contains("bluetooth")
    val hasSync: Boolean get() = prefs.contains("sync")
    val hasAutoRotation: Boolean get() = prefs.contains("auto_rotation")
    val hasAudio: Boolean get() = prefs.contains("audio")
    val hasBrightness: Boolean get() = prefs.contains("brightness")

    companion object
}
