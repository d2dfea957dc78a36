/*
 * Binds result-list tiles that show a title, a count-based description, the total size of the
 * tile's scanned results and a three-column thumbnail grid. The first created holder builds one
 * Picasso instance with a custom request handler. Every holder's thumbnail grid shares that
 * instance and one recycled view pool. onBindViewHolder chooses either a full bind or a partial
 * rebind that only refreshes the list-derived views when an ItemListChanged payload arrives. Taps
 * on the tile or its handle button call onHandleClick with the bound item, and thumbnail taps go
 * to onItemClick.
 */
package app.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rc.features.quadalia.jalrorel.R
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import com.squareup.picasso.Picasso
import app.util2.FileFormatter
import app.util2.newestNames
import app.util2.totalSize
import imageloading.ImageRequestHandler
import thumbnails.ThumbnailAdapter
import app.result.ResultItem
import app.resultlist.ItemAdapter

class TileAdapter(
        val onHandleClick: (tileViewItem: TileViewItem) -> Unit,
        val onItemClick: (String) -> Unit) : ItemAdapter<TileViewItem, TileAdapter.TileViewHolder>(
        TileViewItem::class.java) {

    /**
     * This is the only extra request handler added to the Picasso instance built in
     * onCreateViewHolder.
     */
    private val videoRequestHandler = ImageRequestHandler()
    /**
     * Holders exist only after onCreateViewHolder has run, so bind and bindItemList never read
     * this before it is set.
     */
    lateinit var picassoVideoInstance: Picasso
    /**
     * All thumbnail grids share one pool, so thumbnail views can be reused across tiles.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * The first view holder builds the shared Picasso instance with the video request handler.
     * Every holder's thumbnail adapter uses that one instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        if (!::picassoVideoInstance.isInitialized) {
            // The first parent's context is used, and later calls keep this instance.
            picassoVideoInstance = Picasso.Builder(parent.context)
                    .addRequestHandler(videoRequestHandler)
                    .build()
        }
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.site_tile, parent, false)
        return TileViewHolder(view)
    }

    override fun onBindViewHolder(model: TileViewItem,
                         viewHolder: TileViewHolder,
                         payloads: List<ResultItem.Payload>) {
        // Only the first payload counts. An empty list, or any payload that is not a
        // ChangePayload, gives null here and falls through to a full bind.
        val payload = payloads.firstOrNull() as? TileViewItem.ChangePayload
        when (payload) {
            is TileViewItem.ChangePayload.ItemListChanged ->
                viewHolder.bindItemList(payload.itemList, payload.description)
            else -> viewHolder.bind(model)
        }
    }

    inner class TileViewHolder(adapterView: View) : RecyclerView.ViewHolder(adapterView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_tile_title)
        private val descriptionView = itemView.findViewById<TextView>(R.id.tv_tile_description)
        private val sizeView = itemView.findViewById<TextView>(R.id.tv_tile_size)
        private val thumbnailList = itemView.findViewById<RecyclerView>(R.id.rv_tile_thumbnail)
        private val handleButton = itemView.findViewById<Button>(R.id.btn_tile_handle)

        /**
         * The full bind also resets both click listeners, so a recycled holder reports the item it
         * now shows and not the previous one.
         */
        fun bind(item: TileViewItem) {
            val totalSize = item.itemList.totalSize()
            val numberOfItems = item.itemList.size
            titleView.text = item.title
            // The description resource takes one format argument, the item count as text. For
            // example, a list of 4 results passes "4".
            descriptionView.text = itemView.resources.getString(item.description,
                    numberOfItems.toString())
            sizeView.text = FileFormatter.formatSize(totalSize)
            // A new layout manager and thumbnail adapter replace the previous tile's on every
            // bind, with at most the names returned by newestNames(6).
            val layoutManager = GridLayoutManager(thumbnailList.context, 3, GridLayoutManager.VERTICAL, false)
            val adapter = ThumbnailAdapter(onItemClick, picassoVideoInstance)
            adapter.thumbnails = item.itemList.newestNames(6)
            thumbnailList.layoutManager = layoutManager
            thumbnailList.adapter = adapter
            thumbnailList.setHasFixedSize(true)
            thumbnailList.setRecycledViewPool(recycledViewPool)
            itemView.setOnClickListener {
                onHandleClick(item)
            }
            handleButton.setOnClickListener {
                onHandleClick(item)
            }
        }

        /**
         * The partial rebind leaves the title and both click listeners as the last full bind set
         * them, so taps still pass that earlier TileViewItem.
         */
        fun bindItemList(itemList: List<ScannedResult>, description: Int) {
            val totalSize = itemList.totalSize()
            val numberOfItems = itemList.size
            descriptionView.text = itemView.resources.getString(description, numberOfItems.toString())
            sizeView.text = FileFormatter.formatSize(totalSize)
            val layoutManager = GridLayoutManager(thumbnailList.context, 3, GridLayoutManager.VERTICAL, false)
            val adapter = ThumbnailAdapter(onItemClick, picassoVideoInstance)
            adapter.thumbnails = itemList.newestNames(6)
            thumbnailList.layoutManager = layoutManager
            thumbnailList.adapter = adapter
            thumbnailList.setHasFixedSize(true)
            thumbnailList.setRecycledViewPool(recycledViewPool)
        }

    }
}
