/*
 * Concrete adapter for grouped scan results. Groups get a HeaderViewHolder, and children get a
 * ScannedResultViewHolder using the item_scanned_result layout, with both sharing the base
 * adapter's listener.
 */
package app.scanresult.ui

import android.view.View
import app.adapter.ScannedResultAdapter as BaseScannedResultAdapter
import app.adapter.HeaderViewHolder
import app.adapter.ItemClickListener
import resources.LayoutIds
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class ScannedResultAdapter(groups: MutableList<out ExpandableGroup<*>>?, listener: ItemClickListener) : BaseScannedResultAdapter<HeaderViewHolder, ScannedResultViewHolder>(
    groups, listener
) {

    override fun getChildLayoutId(): Int = LayoutIds.item_scanned_result

    override fun createGroupViewHolder(itemView: View): HeaderViewHolder {
        return HeaderViewHolder(itemView, getListener())
    }

    override fun createChildViewHolder(itemView: View): ScannedResultViewHolder {
        // Hands the base adapter's picassoVideoInstance to each child, which uses it for video
        // thumbnails.
        return ScannedResultViewHolder(itemView, getListener(), picassoVideoInstance)
    }
}
