/*
 * Exposes the media cleaners' string ids in groups: date-range and size-range labels with the
 * names of the two grouping modes, then a name, empty-list text and hint for each file category,
 * then the trash delete dialog's texts.
 */
package app.quadalia

import com.talrolor.fox.R

/**
 * Strings of the media cleaners.
 */
object StringRes {
    /**
     * Date buckets in order of rising age, from today to more than half a year.
     */
    val today: Int = R.string.today
    val withinAWeek: Int = R.string.within_a_week
    val withinOneMonth: Int = R.string.within_one_month
    val withinHalfAYear: Int = R.string.within_half_a_year
    val moreThanHalfAYear: Int = R.string.more_than_half_a_year
    /**
     * Size buckets in rising order, from 1 MB to more than 100 MB.
     */
    val oneMb: Int = R.string.one_mb
    val twentyMb: Int = R.string.twenty_mb
    val fiftyMb: Int = R.string.fifty_mb
    val aHundredMb: Int = R.string.a_hundred_mb
    val moreThanAHundredMb: Int = R.string.more_than_a_hundred_mb
    /**
     * Names of the two grouping modes that the buckets above serve.
     */
    val groupByDate: Int = R.string.group_by_date
    val groupBySize: Int = R.string.group_by_size
    val defaultModeName: Int = R.string.default_mode_name

    /**
     * Each category takes three entries in the same order: its name, its empty-list text and its
     * hint.
     */
    val trash: Int = R.string.trash
    val trashEmptyText: Int = R.string.trash_empty_text
    val trashHint: Int = R.string.trash_hint
    val images: Int = R.string.images
    val imagesEmptyText: Int = R.string.images_empty_text
    val imagesHint: Int = R.string.images_hint
    val videos: Int = R.string.videos
    val videosEmptyText: Int = R.string.videos_empty_text
    val videosHint: Int = R.string.videos_hint
    val audio: Int = R.string.audio
    val audioEmptyText: Int = R.string.audio_empty_text
    val audioHint: Int = R.string.audio_hint
    val document: Int = R.string.document
    val documentEmptyText: Int = R.string.document_empty_text
    val documentHint: Int = R.string.document_hint
    val voiceNotes: Int = R.string.voice_notes
    val voiceNotesEmptyText: Int = R.string.voice_notes_empty_text
    val voiceNotesHint: Int = R.string.voice_notes_hint
    val other: Int = R.string.other
    val otherEmptyText: Int = R.string.other_empty_text
    val otherHint: Int = R.string.other_hint
    val media_remover_unknown: Int = R.string.media_remover_unknown

    // The remover screens' "delete this trash folder?" dialog (two spellings of the same names).
    val confirmTitle: Int = R.string.trash_delete_title
    val confirmMessage: Int = R.string.trash_delete_message
    val cancel: Int = R.string.cancel
    /**
     * confirm holds the remove string, not a generic confirm text; confirmLabel below holds the
     * same id.
     */
    val confirm: Int = R.string.remove
    val dialogTitle: Int = R.string.trash_delete_title
    val dialogMessage: Int = R.string.trash_delete_message
    val cancelLabel: Int = R.string.cancel
    val confirmLabel: Int = R.string.remove
}
