/*
 * Each of the three scan sources for the package com.viber.voip is an enum constant that fills
 * every DataType property through the constructor. The two media constants pair one relative
 * folder with an extension list and a MediaStore content URI. The trash constant lists the
 * package's files and cache directories, with no extensions, no display mode and no URI.
 */
package viber

import android.net.Uri
import android.provider.MediaStore
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory
import media.source.DataType
import media.source.ScanMode

/**
 * Viber's media as the other social cleaners scan it: saved pictures and videos under the app's
 * name, and the app's own files and cache as trash.
 */
enum class ViberFolder(
    override val path: List<String>,
    override val extensions: List<String>,
    override val displayType: ItemStyle,
    override val layout: DisplayMode,
    override val category: MediaCategory,
    override val contentUri: Uri?
) : DataType {
    IMAGES(
        listOf("Pictures/Viber"), listOf("jpg", "jpeg", "png", "gif", "webp"),
        ItemStyle.TILE, DisplayMode.TILE, MediaCategory.IMAGES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    VIDEOS(
        listOf("Movies/Viber"), listOf("mp4", "wmv", "3gp", "avi", "flv", "mov", "m4v"),
        ItemStyle.TILE, DisplayMode.TILE, MediaCategory.VIDEOS, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ),
    TRASH(
        listOf("/Android/data/com.viber.voip/files", "/Android/data/com.viber.voip/cache"), emptyList(),
        ItemStyle.TRASH, DisplayMode.NONE, MediaCategory.TRASH, null
    );

    /**
     * Derived from the constant's name, for example TRASH gives "Viber_TRASH".
     */
    override val tag: String = "Viber_$name"

    override val filterType: ScanMode = ScanMode.NORMAL
}
