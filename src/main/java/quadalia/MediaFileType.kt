/*
 * Defines the four media groups the remover works on, each with its file extensions, tile or list
 * display, category and optional MediaStore content URI. All types share one scan mode and one
 * excluded-path list built from the Messenger sources. The per-type values are fixed when the enum
 * is created, while path is recomputed on each read.
 */
package quadalia

import android.net.Uri
import android.provider.MediaStore
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory
import app.sources.MessengerSource
import media.source.DataType
import media.source.ScanMode

enum class MediaFileType(
    gridExtensions: List<String>,
    gridViewType: ItemStyle,
    gridLayoutType: DisplayMode,
    gridCategory: MediaCategory,
    contentUri: Uri?
) : DataType {

    /**
     * Tile items in a tile layout, as with VIDEOS; AUDIO and DOCUMENT use normal items in a list.
     */
    IMAGES(
        gridExtensions = listOf("jpg", "jpeg", "png", "gif", "webp"),
        gridViewType = ItemStyle.TILE,
        gridLayoutType = DisplayMode.TILE,
        gridCategory = MediaCategory.IMAGES,
        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),

    VIDEOS(
        gridExtensions = listOf(
            "mkv", "mp4", "wmv", "3gp",
            "avi", "flv", "mov", "m4v"
        ),
        gridViewType = ItemStyle.TILE,
        gridLayoutType = DisplayMode.TILE,
        gridCategory = MediaCategory.VIDEOS,
        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ),

    /**
     * "3gp" is listed here and under VIDEOS, so a .3gp file matches both types' extensions.
     */
    AUDIO(
        gridExtensions = listOf("3gp", "aac", "amr", "m4a", "mp3", "opus", "wav"),
        gridViewType = ItemStyle.NORMAL,
        gridLayoutType = DisplayMode.LIST,
        gridCategory = MediaCategory.AUDIO,
        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    ),

    /**
     * The only type without a content URI, so contentUri reads null for it.
     */
    DOCUMENT(
        gridExtensions = listOf(
            "doc", "docx", "xls", "xlsx",
            "pdf", "htm", "html", "odt", "ods", "ppt"
        ),
        gridViewType = ItemStyle.NORMAL,
        gridLayoutType = DisplayMode.LIST,
        gridCategory = MediaCategory.DOCUMENT,
        contentUri = null
    );

    /**
     * Built from the constant's name, e.g. DOCUMENT gives "MediaFile_DOCUMENT", and exposed as
     * tag.
     */
    private val typeId: String = "MediaFile_$name"
    private val gridViewType: ItemStyle = gridViewType
    private val gridLayoutType: DisplayMode = gridLayoutType
    private val gridCategory: MediaCategory = gridCategory
    override val contentUri: Uri? = contentUri
    override val extensions: List<String> = gridExtensions

    override val tag: String
        get() = typeId

    // EXCLUDE_PATH pairs with path below: the listed paths are skipped, not scanned.
    override val filterType: ScanMode
        get() = ScanMode.EXCLUDE_PATH

    override val category: MediaCategory
        get() = gridCategory

    // Collects the paths of the other removers so the media scan skips them.
    override val path: List<String>
        get() {
        // The list is rebuilt on every call; of the other removers only Messenger has a source in
        // this app.
        val result = mutableListOf<String>()

        // Flattens each Messenger source's path list into one list, keeping source order and any
        // duplicates.
        for (source in MessengerSource.sources) {
            result.addAll(source.path)
        }

        return result
    }

    override val displayType: ItemStyle
        get() = gridViewType

    override val layout: DisplayMode
        get() = gridLayoutType
}
