/*
 * Matches only the text after the last dot, lower-cased, so photo.JPG counts as an image. A name
 * with no dot, or with an unlisted extension, fails both checks.
 */
package app.files

import java.io.File

/**
 * Tells a file's kind by its extension: isMedia = an image (opened in the image viewer),
 * isArchive = a video (played in the video player).
 */
object FileTypeChecker {
    private val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
    private val videoExtensions = listOf("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv")

    fun isMedia(file: File): Boolean = file.extension.lowercase() in imageExtensions

    fun isArchive(file: File): Boolean = file.extension.lowercase() in videoExtensions
}
