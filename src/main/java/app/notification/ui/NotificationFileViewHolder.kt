/*
 * Binds a single notification row: its title, text, formatted time and checked state. Clicks are
 * forwarded through the base holder's callbacks rather than handled here.
 */
package app.notification.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.notification.base.NotificationItemViewHolder
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener
import app.notification.util.NotificationDateFormatter
import notification.NotificationFileConverters as NotificationMapper
import app.res.ViewIds
import com.google.android.material.checkbox.MaterialCheckBox
import com.rc.features.notificationmanager.model.NotificationFile

class NotificationFileViewHolder(
  view: View,
  itemEventListener: ItemEventListener,
  itemClickListener: ItemClickListener
) : NotificationItemViewHolder<NotificationFile>(view, itemEventListener, itemClickListener) {
    override fun bind(data: NotificationFile) {
        val itemViewTextTitle =
            itemView.findViewById<TextView>(ViewIds.textTitle)

        val itemViewTextContent =
          itemView.findViewById<TextView>(ViewIds.textContent)

        val itemViewCheckbox: MaterialCheckBox =
            itemView.findViewById<MaterialCheckBox>(
                ViewIds.checkbox
            )

        val itemViewTextSubtext2 =
          itemView.findViewById<TextView>(ViewIds.textTime)

        val itemViewLayoutSubtext2 =
          itemView.findViewById<ConstraintLayout>(ViewIds.layoutNotif)

        itemViewTextTitle.text = data.title
        itemViewTextContent.text = data.text

        itemViewTextSubtext2.text = NotificationDateFormatter.format(data.time)

        // Mengubah nilai checkbox
        itemViewCheckbox.isChecked = data.isChecked

        // The checkbox reports with an empty string and does not change data.isChecked itself.
        itemViewCheckbox.setOnClickListener {
            onCheckboxClick("")
        }

        // Selecting the row sends index -1 with a one-item JSON list, so the receiver gets this
        // notification rather than a position in a list.
        itemViewLayoutSubtext2.setOnClickListener {
          onNotificationSelect(-1, NotificationMapper.toJson2(listOf(data)))
        }
    }
}
