package app.quadalia

import com.talrolor.fox.R

/**
 * View ids of the media cleaners' layouts.
 */
object IdRes {
    val spinnerText: Int = R.id.spinner_text
}
