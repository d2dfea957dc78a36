/*
 * Robolectric tests of the photo duplicate remover's rules: the storage-permission gate before the
 * tool opens, the start screen hiding its list when the chosen threshold differs from the one last
 * scanned, cancelling a scan, how photos group at a similarity of 90, a rescan started from the
 * results screen, and the size text. The scan tests share PhotoDuplicatesJobTest's file list and
 * its Images provider, registered under MediaStore's authority so the scanning screen reads those
 * files. PDRMainActivity's static similarityThreshold and scanResults carry state between the
 * screens, so each test sets them before it builds a screen.
 */
package com.rc.features.photoduplicateremover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.talrolor.fox.activities.MainCyFoxActivity
import java.util.concurrent.TimeUnit
import app.feature2.DuplicateRemoverFeature
import com.rc.features.photoduplicateremover.result.datalist.PDRResultDataActivity
import com.rc.features.photoduplicateremover.scanning.PDRScanningActivity
import com.rc.features.photoduplicateremover.start.PDRMainActivity
import com.rc.features.photoduplicateremover.utils.UiUtils
import com.talrolor.fox.R
import com.warkiz.widget.IndicatorSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import model.ImageItem
import java.io.File

/** The gate, the start screen's threshold rule, stopping a scan and the sizes the screens show. */
@RunWith(RobolectricTestRunner::class)
class PhotoDuplicatesRulesTest {
    /**
     * The Robolectric application serves as the feature's context and holds the cache dir where
     * the test photos are written.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutStoragePermissionTheFeatureAsksForItAndOpensNothing() {
        // Robolectric grants no runtime permission unless a test grants it, so the feature has to
        // ask for storage access.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        DuplicateRemoverFeature.onSelected(context, "Home", "caller", home)
        // lastRequestedPermission holds the requestPermissions call made on the activity.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(DuplicateRemoverFeature.code, request.requestCode)
        assertArrayEquals(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity pops the queue: this call takes the system's permission request, and
        // the next one proves that nothing else, such as the tool, was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, app.nextStartedActivity.action)
        assertNull(app.nextStartedActivity)
    }

    /** From the Tools tab: the first request is denied, a second tap's request granted; the grant opens the tool. */
    @Test
    fun aGrantAfterADenialOpensTheTool() {
        val main = Robolectric.buildActivity(MainCyFoxActivity::class.java).setup().get()
        // The Tools tab is index 1; a second of looper time lets its card list fill.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = main.findViewById<ViewGroup>(R.id.list_view)
        // Taps the card titled "Duplicate Remover", then answers the resulting permission request
        // with the given result for every permission it named.
        fun tapAndAnswer(result: Int) {
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_feature)?.text == "Duplicate Remover" }
                .findViewById<View>(R.id.btn_area).performClick()
            // the system's permission dialog answers through the activity's result
            val asked = shadowOf(main).nextStartedActivityForResult.intent
            // The names come from the request itself, so the answer matches whatever the feature
            // asked for.
            val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            // Only a grant changes the app's permission state, which the feature's check reads
            // after the result arrives.
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
            ShadowLooper.idleMainLooper()
        }
        tapAndAnswer(PackageManager.PERMISSION_DENIED)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every screen started after the denial and fails if any of them is the tool's
        // start screen.
        while (app.peekNextStartedActivity() != null) assertTrue(app.nextStartedActivity.component?.className != PDRMainActivity::class.java.name)
        tapAndAnswer(PackageManager.PERMISSION_GRANTED)
        var opened: Intent? = app.nextStartedActivity
        // Skips other started screens until the tool's start screen; if none comes, opened is null
        // and the assert below fails.
        while (opened != null && opened.component?.className != PDRMainActivity::class.java.name) opened = app.nextStartedActivity
        assertEquals(PDRMainActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun afterAnEmptyScanTheListShowsOnlyAtTheScannedThreshold() {
        // The threshold in force when the scan result arrives is 80.
        PDRMainActivity.similarityThreshold = 80
        val controller = Robolectric.buildActivity(PDRMainActivity::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<View>(R.id.listContainer)
        val icon = screen.findViewById<ImageView>(R.id.thresholdIcon)
        // The "empty" extra delivers a finished scan with no groups, recorded at 80.
        controller.newIntent(Intent().putExtra("empty", true))
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, icon.visibility)

        // 95 differs from the scanned 80, so the list hides and the threshold icon shows; 95 maps
        // to the drawable named for 90, and the seek bar writes the new value into the shared
        // static.
        screen.findViewById<IndicatorSeekBar>(R.id.thresholdSeekBar).progress = 95
        assertEquals(View.GONE, list.visibility)
        assertEquals(R.drawable.pdr_similarity_90, shadowOf(icon.drawable).createdFromResId)
        assertEquals(95, PDRMainActivity.similarityThreshold)

        // Back at the scanned value, the list shows again.
        screen.findViewById<IndicatorSeekBar>(R.id.thresholdSeekBar).progress = 80
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun theCancelIconStopsTheScanWithNoResults() {
        // One 10-byte file is all the provider lists, so the scan still has work to do when it is
        // cancelled.
        PhotoDuplicatesJobTest.files = listOf(File(context.cacheDir, "x.jpg").apply { writeBytes(ByteArray(10)) })
        Robolectric.setupContentProvider(PhotoDuplicatesJobTest.Images::class.java, MediaStore.AUTHORITY)
        // A leftover entry shows that cancelling also clears earlier results.
        PDRMainActivity.scanResults["old"] = arrayListOf()
        val scan = Robolectric.buildActivity(PDRScanningActivity::class.java).setup().get()
        scan.findViewById<View>(R.id.iconClose).performClick()
        assertTrue(scan.isFinishing)
        assertTrue(PDRMainActivity.scanResults.isEmpty())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * Writes a size×size PNG filled with color, with an 8×8 block in the top-left corner painted
     * spot; spot defaults to color, which leaves no block. For example, png("spot.png", 64, RED,
     * BLUE) is red with 64 blue pixels, 1/64 of its area.
     */
    private fun png(name: String, size: Int, color: Int, spot: Int = color) = File(context.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        for (x in 0 until 8) for (y in 0 until 8) bitmap.setPixel(x, y, spot)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun similarPhotosOfTheSameSizeGroupWithinTheThreshold() {
        // NATIVE graphics mode makes the bitmaps really encode and decode pixels. Red and spotted
        // red at 64 px group together, green differs in colour, and the 32 px photo matches the
        // spotted one in look but not in size, so it stays out.
        PhotoDuplicatesJobTest.files = listOf(png("red.png", 64, Color.RED), png("spot.png", 64, Color.RED, Color.BLUE),
            png("green.png", 64, Color.GREEN), png("small.png", 32, Color.RED, Color.BLUE))
        assertEquals(listOf(listOf("red.png", "spot.png")), groupsAfterScan())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun identicalPhotosGroup() {
        // Identical pixels group, in the order the provider lists them.
        PhotoDuplicatesJobTest.files = listOf(png("green.png", 64, Color.GREEN), png("copy.png", 64, Color.GREEN))
        assertEquals(listOf(listOf("green.png", "copy.png")), groupsAfterScan())
    }

    /** Scans the provider's photos at a similarity of 90 and names each group's photos. */
    private fun groupsAfterScan(): List<List<String>> {
        // The provider is registered again for each scan, so it lists the files the calling test
        // has just set.
        Robolectric.setupContentProvider(PhotoDuplicatesJobTest.Images::class.java, MediaStore.AUTHORITY)
        PDRMainActivity.similarityThreshold = 90
        val scan = Robolectric.buildActivity(PDRScanningActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 20000
        // The scan runs off the main thread, so real time has to pass; idling runs the posts it
        // makes to the main looper. The loop gives up after 20 s of wall clock.
        while (!scan.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Only file names are compared, so the cache dir's path doesn't matter.
        return PDRMainActivity.scanResults.values.map { g -> g.map { File(it.path).name } }
    }

    @Test
    fun aRescanTakesTheNewSimilarityAndDropsTheOldResults() {
        // One stored group gives the results screen something to show.
        PDRMainActivity.scanResults["a"] = arrayListOf(ImageItem("1", "a.jpg", 1, 0))
        val result = Robolectric.buildActivity(PDRResultDataActivity::class.java).setup().get()
        // The top container opens a sheet with its own seek bar; confirming 70 stores it, clears
        // the old results and finishes this screen to start a new scan.
        result.findViewById<View>(R.id.containerTop).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<IndicatorSeekBar>(R.id.seekBar).progress = 70
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals(70, PDRMainActivity.similarityThreshold)
        assertTrue(PDRMainActivity.scanResults.isEmpty())
        assertTrue(result.isFinishing)
        assertEquals(PDRScanningActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun sizesUseBinaryUnitsWithWholeMegabytesAndKilobytes() {
        // 3 shl 29 is 1,610,612,736 bytes, 1.5 × 2^30, which shows as "1.5 GB".
        assertEquals("1.5 GB", UiUtils.formatFileSize(3L shl 29))
        // Exactly 2^30 still shows in MB, so GB is used only above it.
        assertEquals("1024 MB", UiUtils.formatFileSize(1L shl 30))
        // 5.9 MiB shows as "5 MB": the whole-megabyte part is kept and the fraction dropped, not
        // rounded.
        assertEquals("5 MB", UiUtils.formatFileSize((5.9 * (1 shl 20)).toLong()))
        assertEquals("1024 KB", UiUtils.formatFileSize(1L shl 20))
        // Zero shows in KB; there is no bytes unit.
        assertEquals("0 KB", UiUtils.formatFileSize(0))
    }
}
