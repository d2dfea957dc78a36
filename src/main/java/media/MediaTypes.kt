/*
 * Defines the projection for image queries; the array order fixes each column's index in the
 * returned cursor.
 */
package media

import android.provider.MediaStore

/**
 * The MediaStore columns a remover reads: the file path first and the row id fourth.
 */
enum class MediaTypes(val columns: Array<String>) {
    IMAGES(
        arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID
        )
    )
}
