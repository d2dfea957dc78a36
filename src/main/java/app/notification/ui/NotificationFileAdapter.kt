/*
 * Adapter for the nested notification list inside an expandable app row. Every position uses the
 * same layout and gets a NotificationFileViewHolder wired to this adapter's event and click
 * listeners.
 */
package app.notification.ui

import android.content.Context
import android.view.View
import app.notification.base.NotificationListAdapter
import app.res.LayoutIds
import com.rc.features.notificationmanager.model.NotificationFile

class NotificationFileAdapter(context: Context): NotificationListAdapter<NotificationFile, NotificationFileViewHolder>(
    context
) {

    override fun getItemLayoutId(position: Int): Int {
        return LayoutIds.itemNotifFile
    }

    override fun createViewHolder(view: View, position: Int): NotificationFileViewHolder {
        return NotificationFileViewHolder(
            view,
            itemEventListener,
            itemClickListener
        )
    }
}
