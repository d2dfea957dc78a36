/*
 * Builds a small tree under the storage root and runs DefaultConfig over it: first
 * countInternalFiles, then scanAll. scanAll returns groups keyed by data-type tag and reports
 * progress through the listener. Of the six files, only the image, the audio file and the PDF
 * outside /Android and the messenger folder are kept. Their sizes add to 10 + 20 + 30 = 60 bytes,
 * and the last count reported is 3. The .txt file lands in no group, while the video group is
 * present but empty.
 */
package app.scan

import android.content.Context
import app.config4.DefaultConfig
import listener.ProgressListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The media-file remover's walk: the whole storage, typed by extension, without /Android and the
 * other removers' folders.
 */
@RunWith(RobolectricTestRunner::class)
class MediaFileScanTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun put(root: File, path: String, bytes: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun walksStorageByTypeSkippingAndroidAndMessengerFolders() = runBlocking {
        // Four parent hops from the app's external files directory
        // (root/Android/data/<package>/files) reach the storage root, where a whole-storage walk
        // starts.
        val root = context.getExternalFilesDir(null)!!.parentFile!!.parentFile!!.parentFile!!.parentFile!!
        put(root, "DCIM/a.jpg", 10)
        put(root, "Music/b.mp3", 20)
        put(root, "Docs/c.pdf", 30)
        put(root, "Docs/d.txt", 40)
        put(root, "Pictures/Messenger/e.jpg", 50)
        put(root, "Android/media/f.jpg", 60)

        val scanner = DefaultConfig()
        val found = mutableListOf<Int>()
        // The count is taken before the scan, in the order the test keeps. The listener records
        // every count so that the final one can be checked.
        scanner.countInternalFiles(context)
        val groups = scanner.scanAll(context, object : ProgressListener {
            override fun onPercentChanged(percent: Int) {}
            override fun onCountChanged(count: Int) { found += count }
            override fun onSizeChanged(size: Long) {}
        })

        val byType = groups.associate { it.dataType.tag to it.results.map { r -> r.name } }
        assertEquals(
            mapOf(
                "MediaFile_IMAGES" to listOf("a.jpg"), "MediaFile_VIDEOS" to emptyList(),
                "MediaFile_AUDIO" to listOf("b.mp3"), "MediaFile_DOCUMENT" to listOf("c.pdf")
            ), byType
        )
        assertEquals(60L, groups.sumOf { it.size })
        assertEquals(3, found.last())
    }
}
