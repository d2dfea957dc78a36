/*
 * Every method has a default body, so an object expression that overrides nothing, like the
 * adapter's initial listener, ignores every event. Only onItemChecked and onItemDetailDialog
 * forward anywhere; the rest are empty.
 */
package app.notification.listener

import android.view.View
import com.rc.features.notificationmanager.model.NotificationFile

/**
 * Events of the notification manager's rows. Each screen overrides the ones it handles; a nested
 * list (the notifications inside an app row) hears a checkbox as onItemToggle and a tap as
 * onItemSelect, which the defaults of onItemChecked and onItemDetailDialog forward to.
 */
interface ItemEventListener {
    /** The block switch of an app row. */
    fun onItemEnable(position: Int) {}

    /** A tap on an (enabled) app row. */
    fun onItemClick(view: View, position: Int) {}

    /** The footer ("see all") of an app row. */
    fun onItemDetailClick(view: View, position: Int) {}

    /** A row's checkbox; threeNotif is the row's encoded notification list. */
    fun onItemChecked(position: Int, threeNotif: String) = onItemToggle(position, threeNotif)

    /** One notification inside an app row was checked or unchecked. */
    fun onItemCheckedByOne(position: Int, threeNotif: String, data: NotificationFile) {}

    /** A tap on a notification: threeNotif is the encoded list, position the index in it. */
    fun onItemDetailDialog(position: Int, threeNotif: String) = onItemSelect(position, threeNotif)

    /**
     * Reached through onItemChecked's default. An implementer that overrides onItemChecked gets no
     * onItemToggle calls from the holder.
     */
    fun onItemToggle(index: Int, event: String) {}
    /**
     * Reached through onItemDetailDialog's default; by then the holder has already replaced a -1
     * with the row's own position.
     */
    fun onItemSelect(item: Int, event: String) {}
    fun onItemEventClick(item: View, pos: Int) {}
    fun onItemEventLongClick(item: View, pos: Int) {}
    fun onItemData(index: Int, event: String, data: NotificationFile) {}
    fun onItemRemoved(index: Int) {}
    fun onItemLongClick(view: View, position: Int) {}
    fun onItemAction(position: Int, string: String, data: NotificationFile) {}
    fun onItemSelected(position: Int) {}
}
