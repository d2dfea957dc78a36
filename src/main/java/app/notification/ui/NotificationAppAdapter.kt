package app.notification.ui

import android.content.Context
import android.view.View
import app.notification.base.NotificationListAdapter
import app.res.LayoutIds
import com.rc.features.notificationmanager.model.NotificationAppFile

class NotificationAppAdapter(context: Context): NotificationListAdapter<NotificationAppFile, BaseNotificationViewHolder<*>>(
    context
) {

    /**
     * Rows with no notifications get view type 0 and all others get 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)!!.count == 0) 0 else 1
    }

    /**
     * The layout and the holder are both chosen by the value the base adapter passes, the view
     * type: type 0 gets the simple row, so the two choices must stay in step.
     */
    override fun getItemLayoutId(position: Int): Int {
        return if (position == 0) {
            return LayoutIds.itemNotifApp
        } else {
            LayoutIds.itemNotifAppExpandable
        }
    }

    override fun createViewHolder(view: View, position: Int): BaseNotificationViewHolder<*> {
        return if (position == 0) {
            NotificationAppSimpleViewHolder(
                context,
                view,
                itemEventListener,
                itemClickListener
            )
        } else {
            NotificationAppExpandableViewHolder(
                context,
                view,
                itemEventListener,
                itemClickListener
            )
        }
    }
}
