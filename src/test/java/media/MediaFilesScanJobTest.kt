/*
 * Runs the media scan end to end under Robolectric against a fake MediaStore registered for
 * MediaStore.AUTHORITY. The test writes real files under the app's filesDir and records each one
 * with a collection kind in the companion list `files`, which FakeMediaStore.query reads to build
 * its rows. It then calls scanFiles, pumps the main looper until scanDone, and checks the observed
 * results, the cards built from them, the progress and the rescan flag. The expected results leave
 * out Pictures/Messenger/b.jpg.
 */
package media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.quadalia.PreferenceStore
import app.tiles.TileViewItem
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quadalia.ui.NormalViewItem
import java.io.File

/**
 * The media-file remover's scan (API 30+: through MediaStore) from the view model: results land in
 * the database, become one card per type with files, and the last-scan time is recorded.
 */
@RunWith(RobolectricTestRunner::class)
class MediaFilesScanJobTest {

    /** MediaStore with one collection per uri kind, rows = files under the test's storage root. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // A collection's uri path names its kind, for example .../images/media, so "images"
            // matches only image rows. Values go in by position, so the projection must have four
            // columns in the order path, name, size, id, or MatrixCursor rejects the row. The id
            // is the row's index within its kind: images give a.jpg "0" and b.jpg "1", and audio
            // gives c.mp3 "0".
            files.filter { uri.path!!.contains(it.first) }.forEachIndexed { i, (_, file) ->
                cursor.addRow(arrayOf(file.path, file.name, file.length(), "$i"))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun scanStoresResultsAndGroupsThemIntoCards() {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.filesDir, "storage")
        // Creates the parent folders and writes that many zero bytes, so file.length() in the fake
        // cursor reports the size.
        fun put(kind: String, path: String, bytes: Int) =
            files.add(kind to File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) })
        put("images", "DCIM/a.jpg", 10)
        put("images", "Pictures/Messenger/b.jpg", 20)
        put("audio", "Music/c.mp3", 30)
        // Queries the scan sends to MediaStore uris reach FakeMediaStore from here on, so it must
        // be registered before scanFiles.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // A fresh install must ask for a rescan, so the closing assertFalse shows that the scan
        // stored its time.
        assertTrue(PreferenceStore(app).shouldRescan())

        val viewModel = MediaFilesViewModel(app)
        var rows: List<ScannedResult> = emptyList()
        // LiveData only delivers to an active observer; observeForever keeps one without a
        // lifecycle owner.
        viewModel.scannedResults.observeForever { rows = it }
        viewModel.scanFiles()
        val until = System.currentTimeMillis() + 20_000
        // The scan finishes off the main thread while posted values wait on the paused main
        // looper. Each pass sleeps and then drains the looper, for at most 20 seconds of real
        // time.
        while (viewModel.scanDone.value != true && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more wait and drain, so values posted around the moment scanDone turns true also
        // reach `rows`.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a.jpg", "c.mp3"), rows.map { it.name }.sorted())
        val (cards, total) = viewModel.buildResultGroups(rows)
        assertEquals(listOf("MediaFile_IMAGES", "MediaFile_AUDIO"), cards.map { it.key() })
        assertTrue(cards[0] is TileViewItem && cards[1] is NormalViewItem)
        // 10 bytes of a.jpg plus 30 of c.mp3; b.jpg is not in the results, so its 20 bytes are not
        // counted.
        assertEquals(40L, total)
        assertEquals(100, viewModel.progressPercent.value)
        assertFalse(PreferenceStore(app).shouldRescan())
    }

    companion object {
        /**
         * Robolectric creates the provider itself, so the provider cannot be given the test's
         * files through a constructor and reads this shared list instead.
         */
        val files = mutableListOf<Pair<String, File>>()
    }
}
