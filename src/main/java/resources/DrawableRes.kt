/*
 * Drawable ids for the list rows' checkboxes and a file-type placeholder; CHECKED and
 * checkboxChecked hold the same id, as do UNCHECKED and checkboxUnchecked.
 */
package resources

import com.talrolor.fox.R

/**
 * Checkbox and thumbnail drawables of the media cleaners' detail list rows.
 */
object DrawableRes {
    val CHECKED: Int = R.drawable.ic_checkbox_checked
    val UNCHECKED: Int = R.drawable.ic_checkbox_unchecked
    val INDETERMINATE: Int = R.drawable.ic_checkbox_indeterminate
    val checkboxChecked: Int = R.drawable.ic_checkbox_checked
    val checkboxUnchecked: Int = R.drawable.ic_checkbox_unchecked
    val placeholder: Int = R.drawable.ic_type_file
}
