/*
 * Drives ResultViewModel.deleteByType against the process-wide Room database. Two rows of one data
 * type are inserted, backed by real files of 10 and 30 bytes. Only the second row is marked
 * selected, through the last constructor flag. The delete runs on the view model's own threads,
 * and the test polls its deletedCount LiveData until a value arrives. The expected 30 is the byte
 * length of the selected file, and the unselected row and its file must survive.
 */
package app.quadalia.result

import android.app.Application
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import media.source.DataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import whatsapp.WhatsAppSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The delete screen's job: only the rows the user ticked (and their files) go, and their size is
 * reported.
 */
@RunWith(RobolectricTestRunner::class)
class ResultViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun deletesOnlyTheSelectedRowsAndFiles() {
        // Any data type works, as long as the inserted rows and the later findByType query share
        // its tag.
        val type: DataType = WhatsAppSource.sources.first()
        val dir = app.getExternalFilesDir(null)!!
        val kept = File(dir, "kept.jpg").apply { writeBytes(ByteArray(10)) }
        val gone = File(dir, "gone.jpg").apply { writeBytes(ByteArray(30)) }
        val dao = ScannedResultDatabase.getDatabase(app).getScannedResultDao()
        // Database calls run on the IO dispatcher, off the test's main thread.
        runBlocking(Dispatchers.IO) {
            dao.insert(
                ScannedResult(0, kept.path, "", kept.name, 0, 10, type.tag, "TODAY", "ONE_MB", false),
                ScannedResult(0, gone.path, "", gone.name, 0, 30, type.tag, "TODAY", "ONE_MB", true)
            )
        }

        val viewModel = ResultViewModel(app)
        viewModel.deleteByType(type)
        // The delete finishes asynchronously, and its posted value only lands when the main looper
        // is idled. The loop therefore idles and sleeps, and it gives up after 20 seconds, leaving
        // null for the assertion to reject.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.deletedCount.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals(30L, viewModel.deletedCount.value)
        assertTrue(kept.exists())
        assertFalse(gone.exists())
        assertEquals(listOf(kept.path), runBlocking(Dispatchers.IO) { dao.findByType(type.tag) }.map { it.path })
        // The database outlives the test (one instance per process): leave it empty for the others.
        runBlocking(Dispatchers.IO) { dao.deleteAll() }
    }
}
