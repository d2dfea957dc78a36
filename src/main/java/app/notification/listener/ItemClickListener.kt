/*
 * Every method has an empty default, so implementers override only what they need; onClick simply
 * forwards to onViewClick.
 */
package app.notification.listener

import android.view.View

/**
 * Plain clicks on the notification manager's rows: a row view is bound (onItemBound) and its item
 * view clicked (onClick / onViewClick).
 */
interface ItemClickListener {
    fun onItemBound(view: View, position: Int) {}
    fun onClick(view: View, position: Int) = onViewClick(view, position)
    fun onViewClick(item: View, pos: Int) {}
}
