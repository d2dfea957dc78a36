/*
 * Deletes each result's file one by one, in list order.
 */
package deleter

import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import java.io.File

/**
 * Deletes scanned results' files from external storage by their stored path (the path used when
 * scoped storage is off; on scoped storage the system delete request removes them).
 */
class MediaDeleter {
    fun delete(results: List<ScannedResult>) {
        // A failed delete returns false, which is ignored, and the loop goes on with the next
        // result.
        results.forEach { File(it.path).delete() }
    }
}
