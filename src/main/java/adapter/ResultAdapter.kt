/*
 * Renders each duplicate group as one row whose image strip is rebuilt on every bind. Every
 * check-box tap goes to the ResultListener and every image tap to the ResultView. The adapter does
 * not change selection itself: it reads isSelected from the groups list, so the owner must update
 * the model and rebind.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.talrolor.fox.R
import media.listeners.ResultListener
import model.DuplicateGroup
import presenter.ResultView
import java.io.File

/**
 * The duplicate groups: a title, a check box for the whole group and the group's images, each
 * with its own check box. Tapping an image opens its details.
 */
class ResultAdapter(
    private val groups: ArrayList<DuplicateGroup>,
    private val listener: ResultListener,
    private val view: ResultView
) : RecyclerView.Adapter<ResultAdapter.GroupHolder>() {

    class GroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.groupTitle)
        val check: CheckBox = itemView.findViewById(R.id.groupCheck)
        val images: LinearLayout = itemView.findViewById(R.id.groupImages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.pdr_item_group, parent, false))

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.title.text = group.title
        // The group box is ticked only when the group has more than one image and every image
        // after the first is selected. With images A, B, C and only B and C selected, it is
        // ticked; a one-image group is never ticked.
        holder.check.isChecked = group.images.size > 1 && group.images.drop(1).all { it.isSelected }
        holder.check.setOnClickListener { listener.onItemAdded(group) }
        // Clears the cells from a previous bind of this recycled row first, or images would pile
        // up.
        holder.images.removeAllViews()
        for (image in group.images) {
            val cell = LayoutInflater.from(holder.itemView.context).inflate(R.layout.pdr_item_image, holder.images, false)
            Picasso.get().load(File(image.path)).fit().centerCrop().into(cell.findViewById<ImageView>(R.id.imageThumb))
            val check = cell.findViewById<CheckBox>(R.id.checkBox)
            check.isChecked = image.isSelected
            check.setOnClickListener { listener.onItemsChanged(group, image) }
            // The count passed is the number of images after the first, for example 3 for a
            // four-image group.
            cell.setOnClickListener { view.openDetails(image, group.images.size - 1) }
            holder.images.addView(cell)
        }
    }
}
