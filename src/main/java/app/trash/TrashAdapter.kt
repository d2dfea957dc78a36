/*
 * Binds TrashItem rows into item_trash views for a RecyclerView, either fully or, when the first
 * payload is an ItemChange, by updating only the changed description, size or icon. Tapping a
 * row's remove button hands that row's item to the onButtonClick callback given to the
 * constructor.
 */
package app.trash

import app.result.ResultItem
import app.resultlist.ItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.resources2.ResourcesHook
import app.trash.TrashItem.ItemChange
import app.util2.FileFormatter

class TrashAdapter(
    val onButtonClick: (TrashItem) -> Unit,
    ) :
    ItemAdapter<TrashItem, TrashAdapter.TrashViewHolder>(TrashItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_trash, parent, false)
        return TrashViewHolder(view)
    }

    override fun onBindViewHolder(
        model: TrashItem,
        viewHolder: TrashViewHolder,
        payloads: List<ResultItem.Payload>
    ) {
        // Only the first payload is read; an empty list or a payload that is not an ItemChange
        // gives null and a full bind, and because ItemChange is sealed the when needs no else.
        when (val change = payloads.firstOrNull() as? ItemChange) {
            is ItemChange.DescriptionChanged -> {
                viewHolder.setDescription(change.description)
            }

            is ItemChange.FileSizeChanged -> {
                viewHolder.setFileSize(change.fileSize)
            }

            is ItemChange.IconChanged -> {
                viewHolder.setIcon(change.icon)
            }

            null -> {
                // Full bind if no payload
                viewHolder.bind(model)
            }
        }
    }

    /**
     * Inner so that click handling can reach the adapter's onButtonClick.
     */
    inner class TrashViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_waste_title)
        private val descView: TextView = itemView.findViewById(R.id.tv_waste_desc)
        private val sizeView: TextView = itemView.findViewById(R.id.tv_waste_size)
        private val iconView: ImageView = itemView.findViewById(R.id.iv_waste_icon)
        private val removeButton: Button = itemView.findViewById(R.id.btn_waste_remove)

        fun bind(item: TrashItem) {
            titleView.text = item.title
            // The item carries a string resource id here, while the DescriptionChanged path sets
            // ready text.
            descView.text = itemView.resources.getString(item.descriptionRes)
            sizeView.setText(FileFormatter.formatSize(item.fileSize))
            iconView.setImageResource(item.iconRes)
            removeButton.text =
                ResourcesHook.wrapResources(itemView.resources).getString(R.string.remove)

            // Set on every bind so a recycled view reports the item it currently shows rather than
            // an earlier one.
            removeButton.setOnClickListener { onRemoveClicked(item, it) }
        }

        fun setDescription(description: String) {
            descView.text = description
        }

        fun setFileSize(fileSize: Long) {
            sizeView.setText(FileFormatter.formatSize(fileSize))
        }

        fun setIcon(icon: Int) {
            iconView.setImageResource(icon)
        }

        private fun onRemoveClicked(item: TrashItem, view: View) {
            onButtonClick.invoke(item)
        }
    }
}
