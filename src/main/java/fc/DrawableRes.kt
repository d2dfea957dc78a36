package fc

import com.talrolor.fox.R

/**
 * Drawables of the media cleaners' tile detail screen.
 */
object DrawableRes {
    val ic_back: Int = R.drawable.ic_back
    val ic_checkbox_indeterminate: Int = R.drawable.ic_checkbox_indeterminate
    val ic_checkbox_checked: Int = R.drawable.ic_checkbox_checked
    val ic_checkbox_unchecked: Int = R.drawable.ic_checkbox_unchecked
    val first_button_background_enabled: Int = R.drawable.first_button_background_enabled
    val first_button_background_disabled: Int = R.drawable.first_button_background_disabled
}
