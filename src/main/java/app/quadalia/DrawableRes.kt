package app.quadalia

import com.talrolor.fox.R

/**
 * Drawables of the media cleaners.
 */
object DrawableRes {
    val quadaLiaIcon: Int = R.drawable.ic_reskin_media_remover
    val icTrash: Int = R.drawable.ic_trash
    val icAudio: Int = R.drawable.ic_audio
    val icFile: Int = R.drawable.ic_file
    val icVoiceNotes: Int = R.drawable.ic_voice_notes
}
