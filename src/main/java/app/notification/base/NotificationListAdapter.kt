/*
 * Keeps items in a private list that setItems, add, addAll and clear change without notifying
 * RecyclerView, so callers must notify afterwards; only update notifies on its own. Both listeners
 * start as do-nothing objects, so any event before a setter is called is dropped.
 */
package app.notification.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener

/**
 * The notification manager's list adapters: holds the items and the listeners its rows report
 * to. Subclasses give a layout and a view holder for each view type (getItemLayoutId and
 * createViewHolder receive the view type).
 */
abstract class NotificationListAdapter<T, VH : NotificationItemViewHolder<*>>(
    protected val context: Context
) : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()
    var itemEventListener: ItemEventListener = object : ItemEventListener {}
        private set
    var itemClickListener: ItemClickListener = object : ItemClickListener {}
        private set

    val all: List<T> get() = items

    abstract fun getItemLayoutId(position: Int): Int

    abstract fun createViewHolder(view: android.view.View, position: Int): VH

    /**
     * Unless a subclass overrides getItemViewType, viewType is 0, so both abstract methods receive
     * 0 rather than an item position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false), viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as NotificationItemViewHolder<T>).bind(items[position])
        itemClickListener.onItemBound(holder.itemView, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * getItem returns null for an out-of-range position, while get throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    fun get(position: Int): T = items[position]

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
    }

    fun add(item: T) {
        items.add(item)
    }

    fun addAll(list: List<T>) {
        items.addAll(list)
    }

    fun addItem(item: T) = add(item)

    fun addItems(list: List<T>) = addAll(list)

    fun clear() = items.clear()

    fun clearItems() = clear()

    /** Redraws the row holding this item. */
    fun update(item: T) {
        // indexOf uses equals, so the first equal item is redrawn; an item not in the list does
        // nothing.
        val position = items.indexOf(item)
        if (position >= 0) notifyItemChanged(position)
    }

    fun setItemEventListener(listener: ItemEventListener) {
        itemEventListener = listener
    }

    fun setEventListener(listener: ItemEventListener) = setItemEventListener(listener)

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setItemClickLister(listener: ItemClickListener) = setItemClickListener(listener)

    fun setClickListener(listener: ItemClickListener) = setItemClickListener(listener)
}
