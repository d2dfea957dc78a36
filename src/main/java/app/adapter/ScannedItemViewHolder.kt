/*
 * Sets the contract for child rows: subclasses bind one ScannedResultMinimal together with its
 * parent HeaderResult and its index in that group. They bind either fully or with the payloads the
 * adapter passes for partial refreshes such as "checked".
 */
package app.adapter

import android.view.View
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResultMinimal
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

/**
 * Abstract base class for scanned result child item ViewHolders.
 */
abstract class ScannedItemViewHolder(itemView: View) : ChildViewHolder(itemView) {
    abstract fun bindItem(item: ScannedResultMinimal, group: HeaderResult, childIndex: Int)
    abstract fun bindItemWithPayload(item: ScannedResultMinimal, group: HeaderResult, childIndex: Int, payloads: List<Any>)
}
