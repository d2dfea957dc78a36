/*
 * Lists the Facebook media groups a scan covers, each tying folder paths and file extensions to an
 * item style, display mode, category and optional MediaStore collection through the DataType
 * contract.
 */
package app.facebook

import android.net.Uri
import android.provider.MediaStore
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory
import media.source.DataType
import media.source.ScanMode

enum class FacebookFolder(
    private val paths: List<String>,
    override val extensions: List<String>,
    override val displayType: ItemStyle,
    override val layout: DisplayMode,
    override val category: MediaCategory,
    override val contentUri: Uri?
) : DataType {
    IMAGES(
        listOf("DCIM/Facebook", "Pictures/Facebook"),
        listOf("jpg", "jpeg", "png", "gif"),
        ItemStyle.TILE,
        DisplayMode.TILE,
        MediaCategory.IMAGES,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    VIDEOS(
        listOf("DCIM/Facebook", "Pictures/Facebook"),
        listOf("mp4", "wmv", "3gp", "avi", "flv", "mov", "m4v"),
        ItemStyle.TILE,
        DisplayMode.TILE,
        MediaCategory.VIDEOS,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ),
    /**
     * Points at the app's private files and cache folders, with an empty extension list and no
     * content URI, so this entry has no MediaStore collection to query.
     */
    TRASH(
        listOf("/Android/data/com.facebook.katana/files", "/Android/data/com.facebook.katana/cache"),
        emptyList(),
        ItemStyle.TRASH,
        DisplayMode.NONE,
        MediaCategory.TRASH,
        null
    );

    /**
     * Built from the constant name, for example "Facebook_VIDEOS" for VIDEOS.
     */
    override val tag: String = "Facebook_${this.name}"

    /**
     * Returns the same list handed to the constructor for that constant.
     */
    override val path: List<String> = paths

    override val filterType: ScanMode = ScanMode.NORMAL
}
