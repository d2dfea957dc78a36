/*
 * Subclasses bind one item of type A and wire their controls to the on* helpers. Each helper reads
 * bindingAdapterPosition when the click happens, not at bind time, so a row that was reused or
 * moved after binding still reports its current position.
 */
package app.notification.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener
import com.rc.features.notificationmanager.model.NotificationFile

/**
 * A row of the notification manager's lists: bind fills it, and the on* helpers pass its
 * controls' events to the adapter's listeners with the row's position.
 */
abstract class NotificationItemViewHolder<A>(
    itemView: View,
    protected val itemEventListener: ItemEventListener,
    protected val itemClickListener: ItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: A)

    /**
     * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is detached or its
     * item has been removed, and that -1 is passed on unchanged.
     */
    fun onSwitchClick() = itemEventListener.onItemEnable(bindingAdapterPosition)

    fun onClick(view: View) = itemEventListener.onItemClick(view, bindingAdapterPosition)

    fun onFooterClick(view: View) = itemEventListener.onItemDetailClick(view, bindingAdapterPosition)

    /**
     * threeNotif goes through untouched; the holder never reads it.
     */
    fun onCheckboxClick(threeNotif: String) = itemEventListener.onItemChecked(bindingAdapterPosition, threeNotif)

    fun onNotificationToggle(threeNotif: String, data: NotificationFile) =
        itemEventListener.onItemCheckedByOne(bindingAdapterPosition, threeNotif, data)

    /** index -1: the row itself was tapped, so its own position is passed on. */
    fun onNotificationSelect(index: Int, threeNotif: String) =
        itemEventListener.onItemDetailDialog(if (index < 0) bindingAdapterPosition else index, threeNotif)
}
