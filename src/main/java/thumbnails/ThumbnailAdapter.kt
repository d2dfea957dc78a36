/*
 * Shows a grid of image files by path. The thumbnails list drives the item count, and each cell is
 * a plain ImageView built in code. Binding loads the file through the given Picasso instance and
 * wires a tap to onItemClick with that cell's path.
 */
package thumbnails

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File

/**
 * The thumbnail grid of a tile card: one picture per file path; a tap hands the path on.
 */
class ThumbnailAdapter(
    private val onItemClick: (String) -> Unit,
    private val picasso: Picasso
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    var thumbnails: List<String> = emptyList()
        set(value) {
            field = value
            // Any assignment redraws every cell, because no per-item change is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        // 96 dp converted to pixels: on a screen density of 2.0 this gives cells 192 px tall.
        val size = (96 * parent.resources.displayMetrics.density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ThumbnailViewHolder(imageView)
    }

    override fun getItemCount(): Int = thumbnails.size

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val path = thumbnails[position]
        picasso.load(File(path)).fit().centerCrop().into(holder.imageView)
        holder.imageView.setOnClickListener { onItemClick(path) }
    }

    class ThumbnailViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
