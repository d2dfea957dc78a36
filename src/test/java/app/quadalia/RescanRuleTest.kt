/*
 * Checks PreferenceStore's rescan rule on a real Robolectric context. The shared timestamp read by
 * shouldRescan and the per-app timestamps read by isRescanNeeded all start unset, which counts as
 * due. recordScan makes each one fresh. The test then backdates them by writing straight into the
 * same preferences file, to probe both sides of the 24-hour boundary. Recording one app's scan
 * leaves every other app due, because each config has its own key.
 */
package app.quadalia

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The cleaners' attention badge: a rescan is due when never scanned or 24 whole hours after the last
 * scan; the media-file remover keeps the shared time, every app its own.
 */
@RunWith(RobolectricTestRunner::class)
class RescanRuleTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Writes the timestamp under the config's own firstScanKey in the "media_cleaner" file, which
     * the test relies on the store reading. commit writes synchronously, so the next check already
     * sees the value.
     */
    private fun scannedAgo(app: ScanConfig, millis: Long) {
        context.getSharedPreferences("media_cleaner", Context.MODE_PRIVATE).edit()
            .putLong(app.firstScanKey, System.currentTimeMillis() - millis).commit()
    }

    @Test
    fun dueWhenNeverScannedAndAgainAfter24WholeHoursPerApp() {
        val store = PreferenceStore(context)
        assertTrue(store.shouldRescan())
        assertTrue(store.isRescanNeeded(ScanConfig.WHATSAPP))

        store.recordScan(ScanConfig.MEDIA_FILES)
        assertFalse(store.shouldRescan())
        assertTrue(store.isRescanNeeded(ScanConfig.WHATSAPP))

        store.recordScan(ScanConfig.WHATSAPP)
        assertFalse(store.isRescanNeeded(ScanConfig.WHATSAPP))
        assertTrue(store.isRescanNeeded(ScanConfig.TELEGRAM))

        // One minute short of 24 hours is not yet due, and one minute past is due, so the boundary
        // lies between the two.
        scannedAgo(ScanConfig.WHATSAPP, TimeUnit.HOURS.toMillis(24) - TimeUnit.MINUTES.toMillis(1))
        assertFalse(store.isRescanNeeded(ScanConfig.WHATSAPP))
        scannedAgo(ScanConfig.WHATSAPP, TimeUnit.HOURS.toMillis(24) + TimeUnit.MINUTES.toMillis(1))
        assertTrue(store.isRescanNeeded(ScanConfig.WHATSAPP))
        scannedAgo(ScanConfig.MEDIA_FILES, TimeUnit.HOURS.toMillis(24) + TimeUnit.MINUTES.toMillis(1))
        assertTrue(store.shouldRescan())
    }
}
