/*
 * Defines three scan categories for one app. Each pairs the folders to scan with accepted file
 * extensions, a row style, a layout mode, a media category and an optional MediaStore collection
 * URI. The constructor values are exposed through the DataType properties, and every constant
 * reports the NORMAL scan mode.
 */
package app.sources

import android.net.Uri
import android.provider.MediaStore
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory
import media.source.ScanMode
import media.source.DataType

enum class MediaScanSource(
    private val folders: List<String>,
    override val extensions: List<String>,
    private val viewType: ItemStyle,
    private val displayMode: DisplayMode,
    private val mediaCategory: MediaCategory,
    override val contentUri: Uri?,
) : DataType {
    IMAGES(
        folders = listOf("Pictures/Messenger"),
        extensions = listOf("jpg", "jpeg", "png", "gif", "webp"),
        viewType = ItemStyle.TILE,
        displayMode = DisplayMode.TILE,
        mediaCategory = MediaCategory.IMAGES,
        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    VIDEOS(
        folders = listOf("Movies/Messenger"),
        extensions = listOf("mp4", "wmv", "3gp", "avi", "flv", "mov", "m4v"),
        viewType = ItemStyle.TILE,
        displayMode = DisplayMode.TILE,
        mediaCategory = MediaCategory.VIDEOS,
        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ),
    /**
     * This category has no extension filter and no MediaStore URI, and its folder paths start with
     * a slash, unlike the other two.
     */
    TRASH(
        folders = listOf(
            "/Android/data/com.facebook.orca/files",
            "/Android/data/com.facebook.orca/cache"
        ),
        extensions = emptyList(),
        viewType = ItemStyle.TRASH,
        displayMode = DisplayMode.NONE,
        mediaCategory = MediaCategory.TRASH,
        contentUri = null
    );

    /**
     * Built once per constant by prefixing the constant's name, so each constant has a distinct
     * tag.
     */
    private val tagName = "Messenger_$name"

    override val tag: String get() = tagName
    override val filterType: ScanMode get() = ScanMode.NORMAL
    override val category: MediaCategory get() = mediaCategory
    override val path: List<String> get() = folders
    override val displayType: ItemStyle get() = viewType
    override val layout: DisplayMode get() = displayMode
}
