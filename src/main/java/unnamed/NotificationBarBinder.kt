/*
 * Fills a RemoteViews for the notification bar from the app list passed in at construction.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import app.res.ViewIds
import com.rc.features.notificationmanager.model.NotificationAppFile

/**
 * Fills the notification manager's ongoing notification bar: the number of notifications held
 * back from the given (blocked) apps.
 */
class NotificationBarBinder(private val context: Context, private val apps: List<NotificationAppFile>) {

    fun bind(views: RemoteViews) {
        // Sums count over all apps, so an empty list shows "0".
        views.setTextViewText(ViewIds.textNum, apps.sumOf { it.count }.toString())
    }
}
