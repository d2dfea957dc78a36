/*
 * Three R layout ids: spinner item, tile and image preview.
 */
package app.quadalia

import com.talrolor.fox.R

/**
 * Layouts of the media cleaners.
 */
object LayoutIds {
    val spinnerItem: Int = R.layout.spinner_item
    val itemTile: Int = R.layout.item_tile
    val imagePreview: Int = R.layout.image_preview
}
