/*
 * Balloon text and background colour ids.
 */
package app.quadalia

import com.talrolor.fox.R

/**
 * Colours of the media cleaners.
 */
object ColorRes {
    val balloonText: Int = R.color.balloon_text
    val balloonBackground: Int = R.color.balloon_background
}
