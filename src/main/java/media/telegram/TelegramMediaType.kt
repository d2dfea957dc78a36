/*
 * Telegram's media sources: each entry fixes its extensions, scan mode, display style and
 * MediaStore external content Uri, and every entry scans the same two folders.
 */
package media.telegram

import android.net.Uri
import android.provider.MediaStore
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory
import media.source.DataType
import media.source.ScanMode

enum class TelegramMediaType(
    override val extensions: List<String>,
    override val filterType: ScanMode,
    override val displayType: ItemStyle,
    override val layout: DisplayMode,
    override val category: MediaCategory,
    override val contentUri: Uri?,
) : DataType {
    IMAGES(
        listOf(
            "jpg", "jpeg", "png", "gif", "bmp", "tiff"
        ),
        ScanMode.NORMAL, ItemStyle.TILE, DisplayMode.TILE, MediaCategory.IMAGES,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    VIDEOS(
        listOf(
            "mp4", "wmv", "3gp", "avi", "flv", "mov", "m4v"
        ),
        ScanMode.NORMAL, ItemStyle.TILE, DisplayMode.TILE, MediaCategory.VIDEOS,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ),
    /**
     * 3gp also appears in VIDEOS, so that extension belongs to both entries.
     */
    AUDIO(
        listOf(
            "3gp", "aac", "amr", "m4a", "mp3", "opus", "wav"
        ),
        ScanMode.NORMAL, ItemStyle.NORMAL, DisplayMode.LIST, MediaCategory.AUDIO,
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    ),
    /**
     * Repeats every extension of the other three entries (3gp twice), paired with
     * EXCLUDE_FILE_TYPE and no content Uri.
     */
    OTHERS(
        listOf(
            "jpg", "jpeg", "png", "gif", "bmp", "tiff", "mp4", "wmv", "3gp", "avi", "flv", "mov",
            "m4v", "3gp", "aac", "amr", "m4a", "mp3", "opus", "wav"
        ),
        ScanMode.EXCLUDE_FILE_TYPE, ItemStyle.NORMAL, DisplayMode.LIST, MediaCategory.OTHER,
        null
    );

    /**
     * name is the constant's name, so IMAGES gets the tag Telegram_IMAGES.
     */
    override val tag: String = "Telegram_$name"
    /**
     * A getter, so each access builds a new list; neither path starts with a slash.
     */
    override val path: List<String>
        get() = listOf("Android/data/org.telegram.messenger", "Telegram")

}
