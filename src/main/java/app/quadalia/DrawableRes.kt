package app.quadalia

import com.talrolor.fox.R

/**
 * Drawables of the media cleaners.
 */
object DrawableRes {
    val quadaLiaIcon: Int = R.drawable.ic_reskin_media_remover
}
