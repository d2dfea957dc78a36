package fc

import com.talrolor.fox.R

/**
 * Colours of the media cleaners' tile detail screen.
 */
object ColorRes {
    val banner_background: Int = R.color.banner_background
    val light_status_bar: Int = R.color.light_status_bar
    val light_title_text: Int = R.color.light_title_text
}
