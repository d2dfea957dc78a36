/*
 * Turns NormalViewItem models into rows of the template_normal layout for a result list. A full
 * bind fills in the title, the count-based description, the total size and the icon, and routes
 * clicks on the row or its button to onHandleClick. When the first payload is an ItemListChanged,
 * only the description and size are refreshed from the new list.
 */
package quadalia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import app.resources2.ResourcesHook
import app.result.ResultItem
import app.resultlist.ItemAdapter
import app.util2.FileFormatter
import app.util2.totalSize
import quadalia.R

class ScannedItemAdapter(
    val onHandleClick: (NormalViewItem) -> Unit
) : ItemAdapter<NormalViewItem, ScannedItemAdapter.NormalViewHolder>(NormalViewItem::class.java) {

    private val recycledViewPool = RecyclerView.RecycledViewPool()


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_normal, parent, false)
        return NormalViewHolder(view)
    }


    override fun onBindViewHolder(
        model: NormalViewItem,
        viewHolder: NormalViewHolder,
        payloads: List<ResultItem.Payload>
    ) {
        (payloads.firstOrNull() as? NormalViewItem.ItemChangePayload)
            .let {
                // Only the first payload is checked; an empty payload list or any other payload
                // type becomes null here and falls through to a full bind.
                when (it) {
                    is NormalViewItem.ItemChangePayload.ItemListChanged -> viewHolder.updateSize(
                        it.itemList,
                        it.description
                    )

                    else -> viewHolder.bind(model)
                }
            }
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val descriptionView: TextView = itemView.findViewById(R.id.tv_description)
        private val sizeView: TextView = itemView.findViewById(R.id.tv_size)
        private val handleButton: Button = itemView.findViewById(R.id.btn_handle)
        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        fun bind(item: NormalViewItem) {

            val totalSize = item.itemList.totalSize()
            val itemCount = item.itemList.size

            titleView.text = item.title
            // The item count is passed as text into the description format string, for example "3"
            // for three scanned results.
            descriptionView.text =
                ResourcesHook.wrapResources(itemView.resources).getString(item.description, "$itemCount")
            sizeView.text = FileFormatter.formatSize(totalSize)
            iconView.setImageResource(item.icon)
            // Listeners are set again on every bind, so a recycled holder calls back with the item
            // it currently shows; the row and the button fire the same callback.
            itemView.setOnClickListener {
                onHandleClick.invoke(item)
            }
            handleButton.setOnClickListener {
                onHandleClick.invoke(item)
            }
        }

        fun updateSize(itemList: List<ScannedResult>, description: Int) {
            val totalSize = itemList.totalSize()
            val itemCount = itemList.size
            // Unlike bind, this reads the string from the plain resources instead of going through
            // ResourcesHook.wrapResources.
            descriptionView.text = itemView.resources.getString(description, "$itemCount")
            sizeView.text = FileFormatter.formatSize(totalSize)
        }

    }
}
