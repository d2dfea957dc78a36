/*
 * Follows the duplicate remover from its feature entry to the final screen, with MediaStore
 * replaced by a fake provider that lists three real cache files. Two of the files have identical
 * bytes. The scan puts a.jpg and b.jpg into PDRMainActivity.scanResults. On the result list one
 * copy is first opened in details and then selected. Trashing goes through the provider's call,
 * and the test answers the resulting PendingIntent with RESULT_OK before checking the freed size
 * and the final screen. The file list lives in the companion object, so the provider instance that
 * Robolectric creates can read it.
 */
package com.rc.features.photoduplicateremover

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature2.DuplicateRemoverFeature
import com.rc.features.common.finalscreen.ui.FinalScreenActivity
import com.rc.features.photoduplicateremover.result.PDRResultDetailsActivity
import com.rc.features.photoduplicateremover.result.datalist.PDRResultDataActivity
import com.rc.features.photoduplicateremover.scanning.PDRScanningActivity
import com.rc.features.photoduplicateremover.start.PDRMainActivity
import com.talrolor.fox.R
import org.fentavik.ui.InHouseAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** The duplicate remover from its feature to the final screen: exact duplicates found, selected, trashed. */
@RunWith(RobolectricTestRunner::class)
class PhotoDuplicatesJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** MediaStore's images: two equal files and another one on external storage, none internal. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val cursor = MatrixCursor(p)
            // Rows are returned only for queries on the external volume, with ids counting from 1,
            // so internal queries see nothing. Values are placed by position as id, path, length,
            // 1000L, and they line up only with a projection in that order.
            if (uri.pathSegments[0] == "external") files.forEachIndexed { i, f -> cursor.addRow(arrayOf("${i + 1}", f.path, f.length(), 1000L)) }
            return cursor
        }
        /** The trash request: a PendingIntent for the system's consent screen. */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            // Whatever method is called, the result is a PendingIntent whose intent has that
            // method as its action. The test answers the started screen itself.
            putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE))
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The next screen started; an in-house interstitial before it is closed as a user would. */
    private fun next(): Intent = InHouseAd.skip(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun exactDuplicatesAreFoundAndTheSelectedCopyTrashed() {
        val dir = context.cacheDir
        files = listOf(File(dir, "a.jpg").apply { writeBytes(ByteArray(3000) { 1 }) },
            File(dir, "b.jpg").apply { writeBytes(ByteArray(3000) { 1 }) },
            File(dir, "c.jpg").apply { writeBytes(ByteArray(5000) { 2 }) })
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries and calls to
        // this fake provider. Picasso's provider is registered by hand so that its context is
        // available for image loading.
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.talrolor.fox.com.squareup.picasso")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        DuplicateRemoverFeature.onSelected(context, "Home", "com.talrolor.fox.activities.MainCyFoxActivity", home)
        val start = Robolectric.buildActivity(PDRMainActivity::class.java, next()).setup().get()
        // A threshold of 100 keeps only exact duplicates, so a.jpg and b.jpg pair up and c.jpg
        // stays alone.
        start.findViewById<com.warkiz.widget.IndicatorSeekBar>(R.id.thresholdSeekBar).progress = 100
        start.findViewById<Button>(R.id.startScanButton).performClick()
        assertEquals(PDRScanningActivity::class.java.name, next().component!!.className)

        // The loop idles the main looper for up to 20 seconds, until the scanning screen finishes.
        val scan = Robolectric.buildActivity(PDRScanningActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 20000
        while (!scan.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // One group holding the two equal 3000-byte files; c.jpg differs in both size and content.
        assertEquals(listOf(listOf("a.jpg", "b.jpg")), PDRMainActivity.scanResults.values.map { g -> g.map { File(it.path).name } })

        val result = Robolectric.buildActivity(PDRResultDataActivity::class.java, next()).setup().get()
        val list = result.findViewById<RecyclerView>(R.id.listPhotos)
        // The second image of the first group opens details for b.jpg, which is files[1].
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.groupImages).getChildAt(1).performClick()
        val details = Robolectric.buildActivity(PDRResultDetailsActivity::class.java, next()).setup().get()
        assertEquals("Path: ${files[1].path}", details.findViewById<TextView>(R.id.textFirst).text.toString())

        // Selecting one copy makes the left label read 1.
        result.findViewById<View>(R.id.checkBox).performClick()
        assertEquals("1", result.findViewById<TextView>(R.id.labelLeft).text)
        result.findViewById<View>(R.id.iconSecond).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // Confirming the dialog starts the provider's PendingIntent. Feeding RESULT_OK back plays
        // the user accepting the trash request.
        shadowOf(result).receiveResult(shadowOf(result).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // The 3000 freed bytes show as "+ 2 KB", in whole kilobytes with the fraction dropped.
        assertEquals("+ 2 KB", result.findViewById<TextView>(R.id.textSize).text)

        // Eight seconds of fake time let the result screen move on to the final screen. That
        // screen carries the same size text and the caller name given at entry.
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS)
        val end = next()
        assertEquals(FinalScreenActivity::class.java.name, end.component!!.className)
        assertEquals("+ 2 KB", end.getStringExtra("description_text"))
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", end.getStringExtra("caller_main_activity"))
    }

    companion object {
        /**
         * Set by the test before the provider is registered and read by Images.query. It stays set
         * for any later test in the same process.
         */
        var files = listOf<File>()
    }
}
