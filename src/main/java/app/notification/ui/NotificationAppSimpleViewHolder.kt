/*
 * Binds the plain row for an app: its name, a capped count badge, its icon and an enable switch
 * whose clicks go to the base holder's onSwitchClick. Unlike the expandable holder, it has no
 * nested list, checkbox or footer.
 */
package app.notification.ui

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener
import app.res.MiscIds
import app.res.ViewIds
import com.rc.features.notificationmanager.model.NotificationAppFile

class NotificationAppSimpleViewHolder(
  private val context: Context,
  itemView: View,
  itemEventListener: ItemEventListener,
  itemClickListener: ItemClickListener
) : BaseNotificationViewHolder<NotificationAppFile>(itemView, itemEventListener, itemClickListener) {

  override fun bind(data: NotificationAppFile) {
    val itemViewTextName =
      itemView.findViewById<TextView>(ViewIds.textName)

    val itemViewTextNum =
      itemView.findViewById<TextView>(ViewIds.textNum)

    val itemViewImageIcon = itemView.findViewById<ImageView>(
      ViewIds.imageIcon
    )

    val itemViewSwitchAction: SwitchCompat = itemView.findViewById(
      ViewIds.switchAction
    )

    itemViewTextName.text = data.appName
    // Counts above 99 show as "99+", so 100 reads "99+" and 7 reads "7".
    if (data.count > 99) {
      itemViewTextNum.text = "99+"
    } else {
      itemViewTextNum.text = data.count.toString()
    }

    // The badge stays hidden for zero notifications or a disabled app.
    if (data.count == 0 || !data.isEnabled) {
      itemViewTextNum.visibility = View.GONE
    } else {
      itemViewTextNum.visibility = View.VISIBLE
    }

    // A package that is not installed throws NameNotFoundException, so the default icon is shown
    // instead.
    try {
      itemViewImageIcon.setImageDrawable(
        context.packageManager.getApplicationIcon(data.packageName)
      )
    } catch (ex: PackageManager.NameNotFoundException) {
      itemViewImageIcon.setImageDrawable(
        context.resources.getDrawable(MiscIds.defaultAppIcon)
      )
    }

    itemViewSwitchAction.isChecked = data.isEnabled

    itemViewSwitchAction.setOnClickListener {
      onSwitchClick()
    }
  }

}
