/*
 * Shows a grid of media file paths as thumbnails and reports taps with the tapped path. setUrls
 * installs the path list and refreshes every row. bind picks the loader by file type: images go
 * through the default Picasso, and everything else goes through the injected instance with a
 * "video:"-prefixed path. Only the latter shows a play icon.
 */
package app.ui.media

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import app.binding2.VideoItemBinding
import app.quadalia.DrawableRes
import app.util2.FileTypeChecker

import java.io.File

class VideoGridAdapter(
    val onItemClick: (String) -> Unit,
    picassoVideoInstance: Picasso
) :
    RecyclerView.Adapter<VideoGridAdapter.VideoViewHolder>() {

    private var urls = mutableListOf<String>()

    val picasso = picassoVideoInstance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(urls[position])
    }

    override fun getItemCount(): Int {
        return urls.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUrls(value: MutableList<String>) {
        urls = value
        notifyDataSetChanged()
    }

    inner class VideoViewHolder(itemBinding: VideoItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding

        fun bind(item: String) {

            val file = File(item)
            // Load thumbnail using Picasso
            if (FileTypeChecker.isImage(file)) {
                Picasso.get().load(file)
                    .fit()
                    .placeholder(DrawableRes.thumbnailPlaceholder)
                    .error(DrawableRes.thumbnailPlaceholder)
                    .centerCrop()
                    .into(binding.thumbnail)

                binding.playIcon.visibility = View.GONE
            } else {
                picasso
                    .load("video:" + item)
                    .fit().placeholder(DrawableRes.thumbnailPlaceholder)
                    .error(DrawableRes.thumbnailPlaceholder)
                    .centerCrop()
                    .into(binding.thumbnail)

                binding.playIcon.visibility = View.VISIBLE
            }

            // The raw path string, not the File, is handed back to the click callback.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
