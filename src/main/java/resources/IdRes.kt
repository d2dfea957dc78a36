/*
 * Static view ids for the list rows: a header's name, size, checkbox and two arrows, and an item's
 * image, checkbox, name and size.
 */
package resources

import com.talrolor.fox.R

/**
 * View ids of the media cleaners' detail list rows.
 */
object IdRes {
    val header_name: Int = R.id.header_name
    val header_item_size: Int = R.id.header_item_size
    val header_checkbox: Int = R.id.header_checkbox
    val arrow_collapse: Int = R.id.arrow_collapse
    val arrow_expand: Int = R.id.arrow_expand
    val item_image: Int = R.id.item_image
    val checkbox: Int = R.id.checkbox
    val item_name: Int = R.id.item_name
    val item_size: Int = R.id.item_size
}
