/*
 * Drives an expandable list whose groups are HeaderResult rows and whose children are
 * ScannedResultMinimal items, while subclasses supply the child layout and the concrete holders.
 * Creating the first child holder builds a Picasso instance that later rows reuse. Binding casts
 * the library's generic groups to HeaderResult and forwards payloads, so rows can redraw only
 * their checkboxes. The update methods change group models in place and then notify the matching
 * flat positions. updateGroups replaces the whole list and carries each group's expanded flag over
 * by index.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkbox.CheckboxState
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import com.squareup.picasso.Picasso
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter as ExpandableAdapter
import imageloading.ImageRequestHandler
import resources.LayoutIds

/**
 * Abstract adapter for expandable lists of scanned results.
 */
@Suppress("unchecked_cast")
abstract class ScannedResultAdapter<GVH : GroupViewHolder, CVH : ScannedItemViewHolder>(
    groups: List<ExpandableGroup<*>>?,
    private val listener: ItemClickListener
) : ExpandableAdapter<GVH, CVH>(groups) {

    protected lateinit var picassoVideoInstance: Picasso
    /**
     * This handler is added to the Picasso instance built below, alongside Picasso's default
     * handlers.
     */
    private val requestHandler = ImageRequestHandler()

    abstract fun getChildLayoutId(): Int
    protected abstract fun createChildViewHolder(layout: View): CVH
    protected abstract fun createGroupViewHolder(layout: View): GVH

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): CVH {
        val layout = LayoutInflater.from(parent?.context).inflate(getChildLayoutId(), parent, false)
        // The Picasso instance is built on the first child view holder creation and reused after
        // that, so subclasses must not read picassoVideoInstance before the first child row is
        // created.
        if (!::picassoVideoInstance.isInitialized) {
            picassoVideoInstance = Picasso.Builder(parent!!.context)
                .addRequestHandler(requestHandler)
                .build()
        }
        return createChildViewHolder(layout)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GVH {
        val layout = LayoutInflater.from(parent?.context).inflate(LayoutIds.item_header, parent, false)
        return createGroupViewHolder(layout)
    }

    override fun onBindGroupViewHolder(
        holder: GVH?,
        flatPos: Int,
        group: ExpandableGroup<*>?
    ) {
        // Every group given to this adapter must be a HeaderResult, because any other
        // ExpandableGroup makes this cast throw.
        val header = group as HeaderResult
        holder?.bindHeader(header)
    }

    override fun onBindChildViewHolder(
        holder: CVH?,
        flatPos: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        val items = group?.items
        // The child is read from the group's items by childIndex, so items must hold
        // ScannedResultMinimal values.
        val item = items?.get(childIndex) as ScannedResultMinimal
        val header = group as HeaderResult
        holder?.bindItem(item, header, childIndex)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        flatPosition: Int,
        payloads: MutableList<Any>
    ) {
        // This override replaces the library's bind so that payloads reach the holders. The flat
        // position is split into a group index and, for child rows, a child index.
        val pos = expandableList.getUnflattenedPosition(flatPosition)
        val group = expandableList.getExpandableGroup(pos)
        when (pos.type) {
            // group header row
            2 -> {
                val vh = holder as GVH
                bindGroupViewHolderWithPayload(vh, flatPosition, group, payloads)
                // The arrows are set on every group bind because a recycled holder may still show
                // another group's arrow state.
                if (isGroupExpanded(group)) {
                    vh.expand()
                } else {
                    vh.collapse()
                }
            }
            // child item row
            1 -> {
                bindChildViewHolder(holder as CVH, flatPosition, group, pos.childPos, payloads)
            }
        }
    }

    private fun bindGroupViewHolderWithPayload(
        holder: GVH?,
        flatPos: Int,
        group: ExpandableGroup<*>?,
        payloads: List<Any>
    ) {
        val header = group as HeaderResult
        holder?.bindHeaderWithPayload(header, payloads)
    }

    private fun bindChildViewHolder(
        holder: CVH?,
        flatPos: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int,
        payloads: List<Any>
    ) {
        val item = group?.items?.get(childIndex) as ScannedResultMinimal
        val header = group as HeaderResult
        holder?.bindItemWithPayload(item, header, childIndex, payloads)
    }

    /**
     * Expanded flags are saved by index before the list is replaced, so a group keeps its expanded
     * state only if it stays at the same index. For example, with old groups [A expanded, B
     * collapsed] and new groups [B, A, C], B opens expanded, A collapsed and C collapsed.
     */
    fun updateGroups(newGroups: List<HeaderResult>) {
        val expandedState = ArrayList<Boolean>()
        for (i in groups.indices) {
            expandedState.add(isGroupExpanded(groups[i]))
        }

        groups.clear()
        groups.addAll(newGroups)

        restoreCheckedState(expandedState)
        notifyDataSetChanged()
    }

    private fun restoreCheckedState(savedState: ArrayList<Boolean>) {
        // A fresh array sized to the new list replaces the old one, and indexes beyond the saved
        // list default to false.
        expandableList.expandedGroupIndexes = BooleanArray(groups.size)
        for (i in groups.indices) {
            if (i < savedState.size) {
                expandableList.expandedGroupIndexes[i] = savedState[i]
            } else {
                expandableList.expandedGroupIndexes[i] = false
            }
        }
    }

    fun getListener(): ItemClickListener = listener

    /**
     * Every group with a matching name gets the same state object. Only its header row is
     * refreshed with the "checked" payload, so child rows are not redrawn here.
     */
    fun updateCheckedState(group: String, state: CheckboxState) {
        for (item in groups) {
            val header = item as HeaderResult
            if (header.name == group) {
                header.checkboxState = state
                notifyItemChanged(expandableList.getFlattenedGroupIndex(item), "checked")
            }
        }
    }

    fun setCheckedByName(group: String, isChecked: Boolean) {
        for (item in groups) {
            val header = item as HeaderResult
            if (header.name == group) {
                // Children sit directly after their header in flat order, so startPos + 1 is the
                // first child. For example, a header at flat index 4 with 3 items refreshes
                // positions 5 to 7.
                val startPos = expandableList.getFlattenedGroupIndex(item)
                for (child in header.scannedResultItem) {
                    child.isChecked = isChecked
                }
                // A collapsed group has no child rows in the list, so only its models change, and
                // the new values appear when it is expanded.
                if (isGroupExpanded(item)) {
                    notifyItemRangeChanged(startPos + 1, header.scannedResultItem.size, "checked")
                }
            }
        }
    }

    /**
     * Does what setCheckedByName does, but for every group. Header checkbox states are not changed
     * here.
     */
    fun setAllChecked(isChecked: Boolean) {
        for (item in groups) {
            val header = item as HeaderResult
            val startPos = expandableList.getFlattenedGroupIndex(item)
            for (child in header.scannedResultItem) {
                child.isChecked = isChecked
            }
            if (isGroupExpanded(item)) {
                notifyItemRangeChanged(startPos + 1, header.scannedResultItem.size, "checked")
            }
        }
    }
}
