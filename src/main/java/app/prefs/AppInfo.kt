/*
 * Reads and writes single keys with apply(), which updates the in-memory values at once and writes
 * to disk later. Scan times are epoch milliseconds under each ScanConfig's firstScanKey, and 0
 * means none was saved.
 */
package app.prefs

import android.content.SharedPreferences
import app.quadalia.ScanConfig
import java.util.Date

/**
 * The media cleaners' scan state in the "media_cleaner" preferences: whether each app was scanned
 * and when. The Media File remover's time (MEDIA_FILES.firstScanKey) is the shared last-scan time.
 */
class AppInfo(private val prefs: SharedPreferences) {

    fun getLastScanTime(): Long = getScanTime(ScanConfig.MEDIA_FILES)

    fun saveLastScanTime(date: Date) = setScanTime(ScanConfig.MEDIA_FILES, date)

    fun getScanTime(app: ScanConfig): Long = prefs.getLong(app.firstScanKey, 0L)

    fun setScanTime(app: ScanConfig, date: Date) {
        prefs.edit().putLong(app.firstScanKey, date.time).apply()
    }

    /**
     * Keyed by the ScanConfig's name, not by firstScanKey, so renaming a constant loses its flag.
     */
    fun isScanned(app: ScanConfig): Boolean = prefs.getBoolean("scanned_" + app.name, false)

    fun markScanned(app: ScanConfig) {
        prefs.edit().putBoolean("scanned_" + app.name, true).apply()
    }

    fun setEnabled(value: Boolean) {
        prefs.edit().putBoolean("enabled", value).apply()
    }

    /**
     * enabled and disabled are separate keys; setting one leaves the other as it was.
     */
    fun setDisabled(value: Boolean) {
        prefs.edit().putBoolean("disabled", value).apply()
    }
}
