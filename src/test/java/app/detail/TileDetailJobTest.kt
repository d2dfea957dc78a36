/*
 * Inserts two images in different date groups and one video, opens TileDetailActivity for the
 * image type, and checks that the grid has one header per group. It then taps select-all and polls
 * until both image rows are checked in the database and the delete button shows their combined
 * size.
 */
package app.detail

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.ui.detail.tile.TileDetailActivity
import app.util2.FileFormatter
import com.talrolor.fox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tile detail screen of one image type: a grid grouped by date, and select-all marking every
 * file of the type and putting their size on the delete button.
 */
@RunWith(RobolectricTestRunner::class)
class TileDetailJobTest {

    @Test
    fun showsImagesGroupedByDateAndSelectsAll() {
        val app = RuntimeEnvironment.getApplication()
        val dao = ScannedResultDatabase.getDatabase(app).getScannedResultDao()
        fun row(name: String, size: Long, date: String, type: String = "WhatsApp_IMAGES") =
            ScannedResult(0, "/sdcard/$name", "", name, 0, size, type, date, "ONE_MB")
        offMain {
            // Each image is 1024 bytes; the 4096-byte video is of another type and must be counted
            // neither in the selection nor in the size.
            dao.insert(row("a.jpg", 1024, "TODAY"), row("b.jpg", 1024, "WITHIN_A_WEEK"),
                row("c.mp4", 4096, "TODAY", "WhatsApp_VIDEOS"))
        }

        val activity = Robolectric.buildActivity(
            TileDetailActivity::class.java, Intent().putExtra("type", "WhatsApp_IMAGES")
        ).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        // These two items are the TODAY and WITHIN_A_WEEK headers.
        assertEquals(2, grid.adapter!!.itemCount)

        activity.findViewById<CheckBox>(R.id.check_box).performClick()
        var selected = emptyList<String>()
        waitFor {
            selected = offMain { dao.findByType("WhatsApp_IMAGES") }.filter { it.isChecked }.map { it.name }
            selected.size == 2
        }
        assertEquals(listOf("a.jpg", "b.jpg"), selected.sorted())
        assertEquals(0, offMain { dao.findByType("WhatsApp_VIDEOS") }.count { it.isChecked })
        val button = activity.findViewById<Button>(R.id.first_button)
        // The label leaves plain delete_files only once the size has been worked out
        // asynchronously, so it is waited for.
        waitFor { button.text.toString() != activity.getString(R.string.delete_files) }
        // 1024 + 1024 gives 2048 bytes, formatted by FileFormatter into the delete_with_size
        // string; the video's 4096 bytes are left out.
        assertEquals(activity.getString(R.string.delete_with_size, FileFormatter.formatSize(2048)), button.text.toString())
        // The database outlives the test (one instance per process): leave it empty for the others.
        offMain { dao.deleteAll() }
    }
}
