/*
 * Four R view ids under camelCase names, fixed once the object loads.
 */
package app.quadalia

import com.talrolor.fox.R

/**
 * View ids of the media cleaners' layouts.
 */
object IdRes {
    val spinnerText: Int = R.id.spinner_text
    val tileImage: Int = R.id.tile_image
    val tileCheckbox: Int = R.id.tile_checkbox
    val previewImage: Int = R.id.preview_image
}
