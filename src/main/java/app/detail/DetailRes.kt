/*
 * Maps short names to this app's resource ids, one object per resource kind; each value is read
 * from R when its object is first used and never changes after.
 */
package app.detail

import com.talrolor.fox.R

/**
 * Colors of the media cleaners' detail screens.
 */
object ColorRes {
    val banner_background: Int = R.color.banner_background
    val light_status_bar: Int = R.color.light_status_bar
    val light_title_text: Int = R.color.light_title_text
}

/**
 * Drawables of the media cleaners' detail screens.
 */
object DrawableRes {
    val ic_back: Int = R.drawable.ic_back
    val ic_checkbox_indeterminate: Int = R.drawable.ic_checkbox_indeterminate
    val ic_checkbox_checked: Int = R.drawable.ic_checkbox_checked
    val ic_checkbox_unchecked: Int = R.drawable.ic_checkbox_unchecked
    /**
     * A pair of backgrounds for the first button, one for its enabled look and one for its
     * disabled look.
     */
    val first_button_background_enabled: Int = R.drawable.first_button_background_enabled
    val first_button_background_disabled: Int = R.drawable.first_button_background_disabled
}

/**
 * View ids of the media cleaners' detail screens.
 */
object IdRes {
    /**
     * These are view ids; StringRes.status_title and status_message share the names but hold the
     * texts, not the views.
     */
    val status_title: Int = R.id.status_title
    val status_message: Int = R.id.status_message
}

/**
 * Texts of the media cleaners' detail screens.
 */
object StringRes {
    /**
     * Shares the app's name string rather than having a title of its own.
     */
    val default_title: Int = R.string.app_name
    val detail_title: Int = R.string.detail_title
    val delete_with_size: Int = R.string.delete_with_size
    val delete_files: Int = R.string.delete_files
    val remover_others_delete_warning: Int = R.string.remover_others_delete_warning
    val delete_dialog_title: Int = R.string.delete_dialog_title
    val cancel: Int = R.string.cancel
    val confirm: Int = R.string.confirm
    val status_title: Int = R.string.status_title
    val status_message: Int = R.string.status_message
}
