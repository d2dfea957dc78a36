/*
 * Static layout ids for the list's header rows and its result rows.
 */
package resources

import com.talrolor.fox.R

/**
 * Row layouts of the media cleaners' detail list.
 */
object LayoutIds {
    val item_header: Int = R.layout.media_item_header
    val item_scanned_result: Int = R.layout.item_scanned_result
}
