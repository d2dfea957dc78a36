/*
 * Describes each media category by resource ids for its name, an optional icon, the text shown
 * when it is empty, and a hint. Callers look these up per category instead of keeping separate
 * tables.
 */
package app.mediaview

import app.quadalia.DrawableRes
import app.quadalia.StringRes

enum class MediaCategory(
    val nameRes: Int,
    val iconRes: Int?,
    val emptyTextRes: Int,
    val hintRes: Int
) {

    TRASH(StringRes.trash, DrawableRes.icTrash, StringRes.trashEmptyText, StringRes.trashHint),
    /**
     * Images and videos have no icon, so anyone reading iconRes must handle null.
     */
    IMAGES(StringRes.images, null, StringRes.imagesEmptyText, StringRes.imagesHint),
    VIDEOS(StringRes.videos, null, StringRes.videosEmptyText, StringRes.videosHint),
    AUDIO(StringRes.audio, DrawableRes.icAudio, StringRes.audioEmptyText, StringRes.audioHint),
    DOCUMENT(StringRes.document, DrawableRes.icFile, StringRes.documentEmptyText, StringRes.documentHint),
    VOICE_NOTES(StringRes.voiceNotes, DrawableRes.icVoiceNotes, StringRes.voiceNotesEmptyText, StringRes.voiceNotesHint),
    OTHER(StringRes.other, DrawableRes.icFile, StringRes.otherEmptyText, StringRes.otherHint);
}
