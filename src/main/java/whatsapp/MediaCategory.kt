/*
 * Describes WhatsApp media folders as DataType entries, each binding one relative folder, file
 * extensions, item style, display mode, media kind and an optional MediaStore content URI.
 * Constructor values stay private and reach callers only through the DataType overrides at the
 * bottom, some under other names. Every entry shares the same ScanMode and derives its tag from
 * its constant name.
 */
package whatsapp

import android.net.Uri
import android.provider.MediaStore
import app.mediaview.DisplayMode
import app.mediaview.ItemStyle
import app.mediaview.MediaCategory as MediaKind
import media.source.DataType
import media.source.ScanMode

/**
 * tileViewType is exposed as displayType, scanMode as layout and mediaKind as category.
 */
enum class MediaCategory(
    private val folder: String,
    override val extensions: List<String>,
    private val tileViewType: ItemStyle,
    private val scanMode: DisplayMode,
    private val mediaKind: MediaKind,
    override val contentUri: Uri?
) : DataType {
    IMAGES(
        folder = "WhatsApp/Media/WhatsApp Images",
        tileViewType = ItemStyle.TILE,
        scanMode = DisplayMode.TILE,
        extensions = listOf("jpg", "jpeg", "png"),
        mediaKind = MediaKind.IMAGES,
        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    VIDEOS(
        folder = "WhatsApp/Media/WhatsApp Video",
        tileViewType = ItemStyle.TILE,
        scanMode = DisplayMode.TILE,
        extensions = listOf("mp4"),
        mediaKind = MediaKind.VIDEOS,
        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ),
    AUDIO(
        folder = "WhatsApp/Media/WhatsApp Audio",
        extensions = listOf("3gp", "aac", "amr", "m4a", "mp3", "opus"),
        tileViewType = ItemStyle.NORMAL,
        scanMode = DisplayMode.LIST,
        mediaKind = MediaKind.AUDIO,
        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    ),
    /**
     * Has no extensions, no content URI and DisplayMode.NONE, unlike the tiled and listed entries.
     */
    TRASH(
        folder = "WhatsApp/.Shared",
        extensions = emptyList(),
        tileViewType = ItemStyle.TRASH,
        scanMode = DisplayMode.NONE,
        mediaKind = MediaKind.TRASH,
        contentUri = null
    ),
    /**
     * Unlike AUDIO, DOCUMENT lists no extensions and has no content URI.
     */
    DOCUMENT(
        folder = "WhatsApp/Media/WhatsApp Documents",
        extensions = emptyList(),
        tileViewType = ItemStyle.NORMAL,
        scanMode = DisplayMode.LIST,
        mediaKind = MediaKind.DOCUMENT,
        contentUri = null
    ),
    /**
     * Shares the "opus" extension with AUDIO but points at a separate folder and has no content
     * URI.
     */
    VOICE_NOTES(
        folder = "WhatsApp/Media/WhatsApp Voice Notes",
        extensions = listOf("opus"),
        tileViewType = ItemStyle.NORMAL,
        scanMode = DisplayMode.LIST,
        mediaKind = MediaKind.VOICE_NOTES,
        contentUri = null
    );

    /**
     * Built from the constant name, e.g. VOICE_NOTES gives "WhatsApp_VOICE_NOTES".
     */
    override val tag = "WhatsApp_$name"

    override val filterType = ScanMode.NORMAL

    override val category = mediaKind

    /**
     * A getter, so each read returns a new one-element list holding the folder.
     */
    override val path: List<String>
        get() = listOf(folder)

    override val displayType: ItemStyle = tileViewType

    override val layout: DisplayMode = scanMode
}
