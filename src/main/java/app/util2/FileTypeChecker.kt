/*
 * Classifies files by lowercased extension, reads image sizes, and summarises scan results by
 * newest paths and total size.
 */
package app.util2

import android.graphics.BitmapFactory
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import java.io.File
import java.util.Locale

fun File.isImage(): Boolean {
    val extension = this.extension
    val supported = listOf("jpg", "jpeg", "png", "gif", "webp")
    return extension.lowercase(Locale.getDefault()) in supported
}

fun File.isVideo(): Boolean {
    val extension = this.extension
    val supported = listOf("mkv", "mp4", "3gp")
    return extension.lowercase(Locale.getDefault()) in supported
}

/**
 * inJustDecodeBounds reads only the header without allocating pixels; if decoding fails,
 * BitmapFactory leaves the sizes at -1, so the result is "-1 x -1".
 */
fun File.imageDimensions(): String {
    return try {
        val bmpOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bmpOptions)
        "${bmpOptions.outWidth} x ${bmpOptions.outHeight}"
    } catch (ignored: Exception) {
        ""
    }
}

/**
 * Sorts newest first by lastModified and keeps the paths of the first limit entries; a negative
 * limit makes take throw.
 */
fun List<ScannedResult>.newestNames(limit: Int): List<String> {
    return sortedWith { lhs, rhs ->
        compareValues(rhs.lastModified, lhs.lastModified)
    }.map { it.path }.take(limit).toList()
}

fun List<ScannedResult>.totalSize(): Long {
    return sumOf { it.size }
}
