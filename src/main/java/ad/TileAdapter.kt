/*
 * Binds the grouped tile grid. The base ScannedResultAdapter supplies the groups and inflates the
 * layouts. This adapter only chooses the child layout and builds header and cell holders that
 * share one click listener.
 */
package ad

import android.view.View
import app.adapter.HeaderViewHolder
import app.adapter.ItemClickListener
import app.adapter.ScannedResultAdapter
import app.quadalia.LayoutIds
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * Grouped grid of the tile detail screen: header rows (view type 2) span the grid, each child is
 * one thumbnail cell.
 */
class TileAdapter(groups: List<ExpandableGroup<*>>?, listener: ItemClickListener) :
    ScannedResultAdapter<HeaderViewHolder, TileViewHolder>(groups, listener) {

    override fun getChildLayoutId(): Int = LayoutIds.itemTile

    override fun createGroupViewHolder(layout: View): HeaderViewHolder {
        return HeaderViewHolder(layout, getListener())
    }

    override fun createChildViewHolder(layout: View): TileViewHolder {
        // Each cell gets the adapter's picassoVideoInstance, which loads the video thumbnails.
        return TileViewHolder(layout, getListener(), picassoVideoInstance)
    }
}
