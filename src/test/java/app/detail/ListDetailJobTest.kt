/*
 * Fills the shared scan result database, opens the list detail screen for one type and checks its
 * grouped rows through the RecyclerView adapter and its view holders. Database inserts and reads
 * run through offMain, and UI states are polled with waitFor.
 */
package app.detail

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rc.features.quadalia.base.database.ScannedResultDatabase
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.rc.features.quadalia.jalrorel.base.ui.detail.list.ListDetailActivity
import com.talrolor.fox.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The list detail screen of one result type: its files grouped by date, and select-all marking
 * every file of the type in the database; grouped by size, the biggest files come first.
 */
@RunWith(RobolectricTestRunner::class)
class ListDetailJobTest {

    @Test
    fun showsFilesGroupedByDateAndSelectsAll() {
        val app = RuntimeEnvironment.getApplication()
        val dao = ScannedResultDatabase.getDatabase(app).getScannedResultDao()
        // Builds a row from the values the screen groups and filters by: the name gives both path
        // and name, plus size, type and date group; the other arguments stay fixed.
        fun row(name: String, size: Long, date: String, type: String = "WhatsApp_AUDIO") =
            ScannedResult(0, "/sdcard/$name", "", name, 0, size, type, date, "ONE_MB")
        offMain {
            // Three audio rows, two in TODAY and one in WITHIN_A_WEEK, plus one image row that the
            // type extra must leave out and select-all must leave unchecked.
            dao.insert(row("a.mp3", 10, "TODAY"), row("b.mp3", 20, "TODAY"),
                row("c.mp3", 30, "WITHIN_A_WEEK"), row("d.jpg", 40, "TODAY", "WhatsApp_IMAGES"))
        }

        val activity = Robolectric.buildActivity(
            ListDetailActivity::class.java, Intent().putExtra("type", "WhatsApp_AUDIO")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter fills after the activity is set up, so the test waits for items before
        // counting.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Two collapsed date groups, the older one (WITHIN_A_WEEK, one file) first.
        assertEquals(2, list.adapter!!.itemCount)
        // Tapping the first header shows its one file under it.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // View holders exist only after the measure and layout calls just before. Position 0 is
        // the WITHIN_A_WEEK header, and its one file raises the count from 2 to 3.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.adapter!!.itemCount)

        // Select-all writes isChecked to the database, so the result is read back from there until
        // all three audio rows are checked.
        activity.findViewById<CheckBox>(R.id.check_box).performClick()
        var selected = emptyList<String>()
        waitFor {
            // The rows are re-read on every poll, so selected holds the latest result for the
            // assertion below.
            selected = offMain { dao.findByType("WhatsApp_AUDIO") }.filter { it.isChecked }.map { it.name }
            selected.size == 3
        }
        // The list is sorted because the query's order is not part of what is checked.
        assertEquals(listOf("a.mp3", "b.mp3", "c.mp3"), selected.sorted())
        assertEquals(0, offMain { dao.findByType("WhatsApp_IMAGES") }.count { it.isChecked })
    }

    @Test
    fun groupingBySizeListsTheBiggestFilesFirst() {
        val app = RuntimeEnvironment.getApplication()
        val dao = ScannedResultDatabase.getDatabase(app).getScannedResultDao()
        offMain {
            // Sizes 10, 30 and 20 are inserted out of order, all in one TODAY group, so a sort by
            // size is visible.
            dao.insert(*listOf("a.mp3" to 10L, "b.mp3" to 30L, "c.mp3" to 20L).map { (name, size) ->
                ScannedResult(0, "/sdcard/$name", "", name, 0, size, "WhatsApp_AUDIO", "TODAY", "ONE_MB")
            }.toTypedArray())
        }
        val activity = Robolectric.buildActivity(
            ListDetailActivity::class.java, Intent().putExtra("type", "WhatsApp_AUDIO")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Opens the single date group so its three files take positions 1 to 3.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The files shown under the open group, top to bottom.
        fun shown(): List<String> {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // Starts at 1 to skip the group header at position 0.
            return (1 until list.adapter!!.itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_name).text.toString()
            }
        }

        // Spinner position 1 groups by size; the expected order is b (30), c (20), then a (10).
        activity.findViewById<Spinner>(R.id.spinner).setSelection(1)
        waitFor { shown() == listOf("b.mp3", "c.mp3", "a.mp3") }
        assertEquals(listOf("b.mp3", "c.mp3", "a.mp3"), shown())
    }

    // The database outlives the test (one instance per process): leave it empty for the others.
    @After
    fun clear() {
        offMain { ScannedResultDatabase.getDatabase(RuntimeEnvironment.getApplication()).getScannedResultDao().deleteAll() }
    }
}
