/*
 * Tracks when scans happened and reads and writes those times through the AppInfo store. Media
 * files use a single shared last-scan time, while every other app has its own time. recordScan
 * chooses which one to write, and shouldRescan and isRescanNeeded apply a 24-hour rule to what was
 * stored.
 */
package app.quadalia

import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit

class PreferenceStore(private val context: Context) {
    companion object ScanTimeTrackerCompanion
    private var store = AppInfoFactory(context).store

    fun getLastScanTime(): Long = store.getLastScanTime()

    fun isScanned(quadaLia: ScanConfig): Boolean = store.isScanned(quadaLia)

    /**
     * A stored time of zero or less means never scanned, so the result is true. If the last scan
     * was 23h59m ago, toHours gives 23 and the result is false. At 24h the result is true. A
     * future time gives a negative span, so the result is also false.
     */
    fun shouldRescan(): Boolean {
        val lastScan = getLastScanTime()
        if (lastScan > 0) {
            val currentTime = Date().time
            val timePassed = currentTime - lastScan
            val hours = TimeUnit.MILLISECONDS.toHours(timePassed)
            if (hours < 24) {
                return false
            }
        }
        return true
    }

    /**
     * The same 24-hour rule as shouldRescan, on the time this app itself was last scanned.
     */
    fun isRescanNeeded(quadaLia: ScanConfig): Boolean {
        val lastScan = store.getScanTime(quadaLia)
        return lastScan <= 0 || TimeUnit.MILLISECONDS.toHours(Date().time - lastScan) >= 24
    }

    fun markScanned(quadaLia: ScanConfig) {
        store.markScanned(quadaLia)
    }

    fun updateLastScanTime() {
        Date().let { currTime -> store.saveLastScanTime(currTime) }
    }

    fun recordScan(quadaLia: ScanConfig) {
        val currentTime = Date()
        // The comparison by name has the same effect as comparing the enum constants. Only media
        // files update the shared time that shouldRescan reads.
        if (quadaLia.name == ScanConfig.MEDIA_FILES.name) { updateLastScanTime() }
        else store.setScanTime(quadaLia, currentTime)
    }
}
