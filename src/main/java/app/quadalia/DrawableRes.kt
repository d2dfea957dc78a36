/*
 * Maps each media cleaner icon name to one R drawable; the iconXxx entries are the per-extension
 * file-type icons.
 */
package app.quadalia

import com.talrolor.fox.R

/**
 * Drawables of the media cleaners.
 */
object DrawableRes {
    /**
     * The remover's own feature icon, the same drawable as FeatureType.MEDIA_REMOVER's.
     */
    val quadaLiaIcon: Int = R.drawable.ic_reskin_media_remover
    /**
     * Category icons for trash, audio, files and voice notes, separate from the per-extension type
     * icons below.
     */
    val icTrash: Int = R.drawable.ic_trash
    val icAudio: Int = R.drawable.ic_audio
    val icFile: Int = R.drawable.ic_file
    val icVoiceNotes: Int = R.drawable.ic_voice_notes
    val iconDoc: Int = R.drawable.ic_type_doc
    val iconSheet: Int = R.drawable.ic_type_sheet
    val icon3gp: Int = R.drawable.ic_type_3gp
    val iconAac: Int = R.drawable.ic_type_aac
    val iconAmr: Int = R.drawable.ic_type_amr
    val iconAvi: Int = R.drawable.ic_type_avi
    val iconFlv: Int = R.drawable.ic_type_flv
    val iconGif: Int = R.drawable.ic_type_gif
    val iconHtml: Int = R.drawable.ic_type_html
    val iconM4a: Int = R.drawable.ic_type_m4a
    val iconM4v: Int = R.drawable.ic_type_m4v
    val iconMkv: Int = R.drawable.ic_type_mkv
    val iconMov: Int = R.drawable.ic_type_mov
    val iconMp3: Int = R.drawable.ic_type_mp3
    val iconOds: Int = R.drawable.ic_type_ods
    val iconOdt: Int = R.drawable.ic_type_odt
    val iconOpus: Int = R.drawable.ic_type_opus
    val iconPdf: Int = R.drawable.ic_type_pdf
    val iconWav: Int = R.drawable.ic_type_wav
    val iconWmv: Int = R.drawable.ic_type_wmv
    /**
     * The generic ic_type_ icon; icFile above is a different drawable.
     */
    val iconFile: Int = R.drawable.ic_type_file
    val toolbar_home_icon: Int = R.drawable.baseline_arrow_back_24
    val imageError: Int = R.drawable.image_error
}
