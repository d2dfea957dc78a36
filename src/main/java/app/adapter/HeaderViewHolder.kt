/*
 * Binds one group header row with a label, a formatted total size, an indeterminate checkbox and
 * two arrows that are swapped on expand and collapse. A full bind and a payload bind draw the
 * checkbox from the header's stored checkbox state in the same way. A click toggles that stored
 * state in place, redraws the box and then passes the header to the listener, so the owner can
 * update the group's children.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.buildware.widget.indeterm.IndeterminateCheckBox
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import app.util2.FileFormatter
import app.mediaview.FileRange
import resources.DrawableRes
import resources.IdRes
import resources.StringRes

class HeaderViewHolder(
    itemView: View,
    private val listener: ItemClickListener
) : GroupViewHolder(itemView) {

    private val nameView: TextView = itemView.findViewById(IdRes.header_name)
    private val sizeView: TextView = itemView.findViewById(IdRes.header_item_size)
    private val checkBox: IndeterminateCheckBox = itemView.findViewById(IdRes.header_checkbox)
    private val collapseArrow: ImageView = itemView.findViewById(IdRes.arrow_collapse)
    private val expandArrow: ImageView = itemView.findViewById(IdRes.arrow_expand)

    /**
     * The adapter calls collapse or expand after every header bind to match the group's expanded
     * flag, and each call shows exactly one of the two arrows.
     */
    override fun collapse() {
        collapseArrow.visibility = View.VISIBLE
        expandArrow.visibility = View.INVISIBLE
    }

    override fun expand() {
        collapseArrow.visibility = View.INVISIBLE
        expandArrow.visibility = View.VISIBLE
    }

    override fun bindHeader(header: HeaderResult) {
        // The header name is looked up as a FileRange constant name. If it matches no constant,
        // valueOf throws and the row falls back to the UNKNOWN label.
        val groupName = try {
            itemView.context.getString(FileRange.valueOf(header.name).labelRes)
        } catch (e: Exception) {
            itemView.context.getString(StringRes.UNKNOWN)
        }
        nameView.text = groupName
        sizeView.text = FileFormatter.formatSize(header.totalSize)

        // A null state shows the indeterminate icon and true shows the checked icon. False sets
        // indeterminate first and then shows the unchecked icon.
        val state = header.checkboxState.state
        if (state != null) {
            checkBox.setChecked(state)
            if (checkBox.isChecked) {
                checkBox.setButtonDrawable(DrawableRes.CHECKED)
            } else {
                checkBox.setIndeterminate(true)
                checkBox.setButtonDrawable(DrawableRes.UNCHECKED)
            }
        } else {
            checkBox.setIndeterminate(true)
            checkBox.setButtonDrawable(DrawableRes.INDETERMINATE)
        }

        // The checked-change listener is cleared so that only the click listener reacts. The click
        // closure captures this header, so rebinding the row to another header replaces it.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setOnClickListener { onCheckBoxClick(header, this, it) }
    }

    /**
     * Only the "checked" payload is handled, and it redraws just the checkbox. Other payloads are
     * ignored, and an empty list falls back to a full bind.
     */
    override fun bindHeaderWithPayload(header: HeaderResult, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindHeader(header)
        } else {
            for (payload in payloads) {
                if (payload == "checked") {
                    val state = header.checkboxState.state
                    if (state != null) {
                        checkBox.setChecked(state)
                        if (checkBox.isChecked) {
                            checkBox.setButtonDrawable(DrawableRes.CHECKED)
                        } else {
                            checkBox.setIndeterminate(true)
                            checkBox.setButtonDrawable(DrawableRes.UNCHECKED)
                        }
                    } else {
                        checkBox.setIndeterminate(true)
                        checkBox.setButtonDrawable(DrawableRes.INDETERMINATE)
                    }
                }
            }
        }
    }

    /**
     * The header's own state is toggled first, so the redraw and the listener both see the new
     * value, and the value survives later rebinds.
     */
    private fun onCheckBoxClick(header: HeaderResult, vh: HeaderViewHolder, view: View) {
        header.checkboxState.toggle()

        val state = header.checkboxState.state
        if (state != null) {
            vh.checkBox.setChecked(state)
            if (vh.checkBox.isChecked) {
                vh.checkBox.setButtonDrawable(DrawableRes.CHECKED)
            } else {
                vh.checkBox.setButtonDrawable(DrawableRes.UNCHECKED)
            }
        } else {
            vh.checkBox.setIndeterminate(true)
            vh.checkBox.setButtonDrawable(DrawableRes.INDETERMINATE)
        }

        vh.listener.onHeaderClick(header)
    }

    /**
     * Exposes the checkbox so that code outside the holder can read or change it directly.
     */
    fun getCheckBox() = checkBox
}
