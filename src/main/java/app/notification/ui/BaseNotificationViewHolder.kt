/*
 * Gives notification row holders a common abstract type and passes the view and both listeners
 * straight to NotificationItemViewHolder, so one adapter can hold more than one holder kind.
 */
package app.notification.ui

import android.view.View
import app.notification.base.NotificationItemViewHolder
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener

abstract class BaseNotificationViewHolder<A>(
    itemView: View,
    itemEventListener: ItemEventListener,
    itemClickListener: ItemClickListener
): NotificationItemViewHolder<A> (itemView, itemEventListener, itemClickListener)
