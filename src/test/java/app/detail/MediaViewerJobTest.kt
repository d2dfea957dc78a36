package app.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import com.rc.features.quadalia.base.ui.imageviewer.ImageViewerActivity
import com.rc.features.quadalia.base.ui.videoplayer.VideoPlayerActivity
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.ui.detail.list.ListDetailActivity
import com.rc.features.quadalia.jalrorel.base.ui.detail.tile.TileDetailActivity
import com.rc.features.quadalia.jalrorel.fileremover.ui.MediaFileActivity
import com.squareup.picasso.PicassoProvider
import com.talrolor.fox.R
import org.junit.After
import org.fentavik.ui.InHouseAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import media.MediaFilesScanJobTest
import java.io.File

/**
 * The media cleaners' viewers, opened by a tap on a detail screen: an image in the tile grid opens
 * the image viewer on that image and a swipe shows the next; a video in the list opens the player
 * with that file as its media item; back leaves each viewer. A thumbnail on the scan screen's result
 * card opens the viewer too.
 */
@RunWith(RobolectricTestRunner::class)
class MediaViewerJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = ScannedResultDatabase.getDatabase(app).getScannedResultDao()

    /** Files written to the device's storage, each with its scan result row. */
    private fun store(type: String, vararg names: String): List<File> {
        val files = names.map { File(app.filesDir, "storage/DCIM/$it").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) } }
        offMain { dao.insert(*files.map { ScannedResult(0, it.path, "", it.name, 0, 100, type, "TODAY", "ONE_MB") }.toTypedArray()) }
        return files
    }

    /** Opens the screen, lays its list out and taps the row at [position]; returns the started intent. */
    private fun tap(screen: android.app.Activity, position: Int, expand: Boolean = false): Intent {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        if (expand) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(screen).nextStartedActivity
    }

    private fun shownFileDetails(viewer: android.app.Activity): String {
        viewer.findViewById<android.view.View>(R.id.logo_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
        dialog.dismiss()
        return message
    }

    /** The colour in the middle of what [view] draws (a window's decor view: of what it shows). */
    private fun centreColour(view: android.view.View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    private fun swipeLeft(pager: ViewPager) {
        val t = SystemClock.uptimeMillis()
        val y = pager.height / 2f
        fun send(action: Int, dt: Long, x: Float) =
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 0, 900f)
        for (i in 1..5) send(MotionEvent.ACTION_MOVE, i * 10L, 900f - i * 150)
        send(MotionEvent.ACTION_UP, 60, 150f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tappedTileImageOpensTheViewerOnItAndASwipeShowsTheNext() {
        // Picasso.get() reads the context its manifest provider is given at the app's start.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.talrolor.fox.com.squareup.picasso")
        val images = store("WhatsApp_IMAGES", "a.jpg", "b.jpg", "c.jpg")
        // real pictures, one colour each: red, green, blue
        images.zip(listOf(Color.RED, Color.GREEN, Color.BLUE)).forEach { (file, colour) ->
            val picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        val tiles = Robolectric.buildActivity(
            TileDetailActivity::class.java, Intent().putExtra("type", "WhatsApp_IMAGES")
        ).setup().get()
        // Row 0 is the date header; tapped open it shows the group's three images.
        val opened = tap(tiles, 2, expand = true)
        assertEquals(ImageViewerActivity::class.java.name, opened.component!!.className)

        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        waitFor { pager.adapter!!.count == 3 }
        // the tapped (green) picture is drawn
        val screen = viewer.window.decorView
        waitFor { Color.green(centreColour(screen)) > 200 }
        val shown = centreColour(screen)
        assertTrue(Color.green(shown) > 200 && Color.red(shown) < 50 && Color.blue(shown) < 50)
        assertTrue(shownFileDetails(viewer).contains(images[1].path))
        swipeLeft(pager)
        assertEquals(2, pager.currentItem)
        assertTrue(shownFileDetails(viewer).contains(images[2].path))

        viewer.onBackPressedDispatcher.onBackPressed()
        assertTrue(viewer.isFinishing)
        assertFalse(tiles.isFinishing)
    }

    @Test
    fun tappedListVideoOpensThePlayerOnThatFile() {
        val video = store("WhatsApp_VIDEOS", "clip.mp4").single()
        val list = Robolectric.buildActivity(
            ListDetailActivity::class.java, Intent().putExtra("type", "WhatsApp_VIDEOS")
        ).setup().get()
        val opened = tap(list, 1, expand = true)
        assertEquals(VideoPlayerActivity::class.java.name, opened.component!!.className)

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, opened).setup().get()
        val playing = player.findViewById<StyledPlayerView>(R.id.player_view).player!!
        assertEquals(video.path, playing.currentMediaItem!!.localConfiguration!!.uri.toString())

        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
        assertFalse(list.isFinishing)
    }

    @Test
    fun tappedResultCardImageOpensTheViewerOnIt() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.talrolor.fox.com.squareup.picasso")
        Robolectric.setupContentProvider(MediaFilesScanJobTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val image = File(app.filesDir, "storage/DCIM/card.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        MediaFilesScanJobTest.files.add("images" to image)
        MediaFilesScanJobTest.files.add("audio" to File(app.filesDir, "storage/Music/song.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) })
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO")
        val scan = Robolectric.buildActivity(MediaFileActivity::class.java).setup().get()
        // The scan ends, its interstitial (no ad fills: the in-house one) is closed, and the images
        // card shows the file's thumbnail, the audio card below it on the same screen.
        val cards = scan.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { InHouseAd.opens(shadowOf(app).peekNextStartedActivity()) }
        InHouseAd.close(shadowOf(app).nextStartedActivity)
        waitFor { (cards.adapter?.itemCount ?: 0) > 0 }
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        assertTrue(cards.findViewHolderForAdapterPosition(1)!!.itemView.bottom <= 1920)
        val thumbnails = cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_tile_thumbnail)
        thumbnails.measure(0, 0); thumbnails.layout(0, 0, 1080, 600)
        thumbnails.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(scan).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, opened.component!!.className)

        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup()
        waitFor { viewer.get().findViewById<ViewPager>(R.id.view_pager).adapter!!.count == 1 }
        assertTrue(shownFileDetails(viewer.get()).contains(image.path))
        // the details, open again, stay when the viewer is recreated (a rotation)
        viewer.get().findViewById<android.view.View>(R.id.logo_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        viewer.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.contains(image.path))
    }

    // The database and the fake MediaStore's files outlive the test: leave them empty for the others.
    @After
    fun clear() {
        offMain { dao.deleteAll() }
        MediaFilesScanJobTest.files.clear()
    }
}
