/*
 * Binds one scanned file row inside an expandable result group: a thumbnail or type icon, the file
 * name, its formatted size and a selection checkbox. The checkbox state lives in child.isChecked.
 * A click flips that field first, mirrors it onto the view, and then tells
 * listener.onItemSelected. Partial rebinds with a "checked" payload refresh only the checkbox and
 * leave the image and listeners from the last full bind.
 */
package app.scanresult.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.adapter.ItemClickListener
import app.adapter.ScannedItemViewHolder
import app.util2.FileFormatter
import app.util2.isImage
import app.util2.isVideo
import resources.DrawableRes
import resources.IdRes
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import com.squareup.picasso.Picasso
import java.io.File

class ScannedResultViewHolder(
    itemView: View, private val listener: ItemClickListener, picassoVideoInstance: Picasso
) : ScannedItemViewHolder(itemView) {

    /**
     * A second Picasso instance used only for video paths; images use the default Picasso.get().
     */
    private val picasso = picassoVideoInstance

    private val itemImage = itemView.findViewById<ImageView>(IdRes.item_image)
    val checkBox: CheckBox = itemView.findViewById<CheckBox>(IdRes.checkbox)
    private val nameText = itemView.findViewById<TextView>(IdRes.item_name)
    private val sizeText = itemView.findViewById<TextView>(IdRes.item_size)

    override fun bindItem(
        child: ScannedResultMinimal, group: HeaderResult, parentAdapterPosition: Int
    ) {
        val file = File(child.path)
        // Images load through Picasso.get() and videos through the injected instance with a
        // "video:" prefixed path, both with the same placeholder and error drawable.
        if (file.isImage()) {
            Picasso.get().load(file).placeholder(DrawableRes.placeholder).error(DrawableRes.placeholder).fit()
                .centerCrop().into(itemImage)
        } else if (file.isVideo()) {
            picasso.load("video:${child.path}")
                .placeholder(DrawableRes.placeholder).error(DrawableRes.placeholder).fit().centerCrop().into(itemImage)
        } else {
            // For other files, pending loads on both Picasso instances are cancelled first, so a
            // slower request from a recycled row cannot replace the extension icon.
            val icon = FileFormatter.iconForExtension(file.extension)
            Picasso.get().cancelRequest(itemImage)
            picasso.cancelRequest(itemImage)
            itemImage.setImageResource(icon)
        }

        nameText.text = file.name
        sizeText.text = FileFormatter.formatSize(child.size)

        itemView.setOnClickListener {
            listener.onItemOnClick(child)
        }

        checkBox.isChecked = child.isChecked

        // The button drawable is set by hand for each state, so it must be updated wherever
        // isChecked changes.
        if (checkBox.isChecked) {
            checkBox.setButtonDrawable(DrawableRes.checkboxChecked)
        } else {
            checkBox.setButtonDrawable(DrawableRes.checkboxUnchecked)
        }

        // Any checked-change listener is cleared; selection is driven only by the click listener
        // below.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setOnClickListener {
            child.isChecked = !child.isChecked
            checkBox.isChecked = child.isChecked
            if (checkBox.isChecked) {
                checkBox.setButtonDrawable(DrawableRes.checkboxChecked)
            } else {
                checkBox.setButtonDrawable(DrawableRes.checkboxUnchecked)
            }
            listener.onItemSelected(child)
        }
    }

    override fun bindItemWithPayload(
        child: ScannedResultMinimal,
        group: HeaderResult,
        parentAdapterPosition: Int,
        payload: List<Any>
    ) {
        // An empty payload means a full rebind. Otherwise only the "checked" payload is handled:
        // ["checked"] updates the checkbox and its drawable from child.isChecked and nothing else.
        if (payload.isEmpty()) {
            bindItem(child, group, parentAdapterPosition)
        } else {
            payload.forEach {
                if (it.equals("checked")) {
                    checkBox.isChecked = child.isChecked
                    if (checkBox.isChecked) {
                        checkBox.setButtonDrawable(DrawableRes.checkboxChecked)
                    } else {
                        checkBox.setButtonDrawable(DrawableRes.checkboxUnchecked)
                    }
                }
            }
        }
    }
}
