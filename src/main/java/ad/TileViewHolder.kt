/*
 * Shows one scanned file as a cropped thumbnail with a selection box, and reports taps and
 * selection changes to the listener. A full bind sets the image, the click handlers and the box. A
 * bind with the "checked" payload only redraws the box, so a selection change does not reload the
 * picture.
 */
package ad

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.adapter.ItemClickListener
import app.adapter.ScannedItemViewHolder
import resources.DrawableRes
import app.quadalia.IdRes
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import com.squareup.picasso.Picasso
import app.util2.isVideo
import java.io.File

/**
 * One thumbnail cell of the tile grid; a tap opens the file with its group and index, the
 * checkbox selects it.
 */
class TileViewHolder(
    itemView: View, private val listener: ItemClickListener, private val picasso: Picasso
) : ScannedItemViewHolder(itemView) {

    private val itemImage = itemView.findViewById<ImageView>(IdRes.tileImage)
    private val checkBox: CheckBox = itemView.findViewById(IdRes.tileCheckbox)

    override fun bindItem(item: ScannedResultMinimal, group: HeaderResult, childIndex: Int) {
        val file = File(item.path)
        // Videos go through the injected Picasso with a "video:"-prefixed path. Other files load
        // straight from the file through the shared Picasso instance.
        if (file.isVideo()) {
            picasso.load("video:${item.path}").fit().centerCrop().into(itemImage)
        } else {
            Picasso.get().load(file).fit().centerCrop().into(itemImage)
        }
        itemView.setOnClickListener {
            listener.onItemOnClick(item, group, childIndex)
        }
        showChecked(item)
        // The click listener below does the toggling. It flips item.isChecked, redraws the box and
        // then tells the listener, so the model is already updated when onItemSelected runs.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setOnClickListener {
            item.isChecked = !item.isChecked
            showChecked(item)
            listener.onItemSelected(item)
        }
    }

    override fun bindItemWithPayload(item: ScannedResultMinimal, group: HeaderResult, childIndex: Int, payloads: List<Any>) {
        // Only the "checked" payload is handled; an empty list rebinds the whole cell.
        if (payloads.isEmpty()) {
            bindItem(item, group, childIndex)
        } else if (payloads.contains("checked")) {
            showChecked(item)
        }
    }

    private fun showChecked(item: ScannedResultMinimal) {
        checkBox.isChecked = item.isChecked
        checkBox.setButtonDrawable(if (item.isChecked) DrawableRes.checkboxChecked else DrawableRes.checkboxUnchecked)
    }
}
