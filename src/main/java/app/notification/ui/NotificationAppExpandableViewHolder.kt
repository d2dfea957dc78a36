/*
 * Binds one app's notification summary row, which can expand into a nested list of that app's
 * recent notifications. bind looks up every view, fills in the name, count badge and icon, and
 * then decides what to show from data.threeNotif, a JSON string that NotificationMapper turns into
 * NotificationFile items. Those items feed a new NotificationFileAdapter on each bind. The nested
 * adapter's toggle and select events go back out through the base holder's callbacks, with the
 * list turned back into JSON. The notifData list is state shared by the nested adapter and those
 * callbacks.
 */
package app.notification.ui

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener
import notification.NotificationFileConverters as NotificationMapper
import app.res.IconIds
import app.res.MiscIds
import app.res.ViewIds
import com.google.android.material.checkbox.MaterialCheckBox
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile

class NotificationAppExpandableViewHolder(
  private val context: Context,
  itemView: View,
  itemEventListener: ItemEventListener,
  itemClickListener: ItemClickListener
) : BaseNotificationViewHolder<NotificationAppFile>(itemView, itemEventListener, itemClickListener) {

  /**
   * Rebuilt on each bind, so a recycled holder never keeps the previous app's nested adapter.
   */
  lateinit private var adapterNotif: NotificationFileAdapter
  /**
   * Holds the parsed notifications shown in the nested list; toggle callbacks change its items in
   * place, so the adapter and the outgoing JSON see the same checked state.
   */
  lateinit private var notifData: List<NotificationFile>
  override fun bind(data: NotificationAppFile) {
    val itemViewRecyclerNotif =
      itemView.findViewById<RecyclerView>(ViewIds.recyclerNotif)

    val itemViewTextName =
      itemView.findViewById<TextView>(ViewIds.textName)

    val itemViewTextNum =
      itemView.findViewById<TextView>(ViewIds.textNum)

    val itemViewImageIcon = itemView.findViewById<ImageView>(
      ViewIds.imageIcon
    )

    val itemViewLayoutApp = itemView.findViewById<ConstraintLayout>(
      ViewIds.layoutApp
    )

    val itemViewLayoutSnippet = itemView.findViewById<ConstraintLayout>(
      ViewIds.layoutSnippet
    )

    val itemViewExpandedLayout = itemView.findViewById<ConstraintLayout>(
      ViewIds.layoutExpanded
    )

    val itemViewImageArrow = itemView.findViewById<ImageView>(
      ViewIds.imageArrow
    )

    val itemViewFooterLayout = itemView.findViewById<RelativeLayout>(
      ViewIds.layoutFooter
    )

    adapterNotif = NotificationFileAdapter(context)

    val itemViewTextFooterCount = itemView.findViewById<TextView>(
      ViewIds.textFooterCount
    )

    val itemViewCheckbox = itemView.findViewById<MaterialCheckBox>(
      ViewIds.checkbox
    )

    val itemViewTextSubtext = itemView.findViewById<TextView>(
      ViewIds.textSubtext
    )

    val itemViewSwitchAction: SwitchCompat = itemView.findViewById(
      ViewIds.switchAction
    )

    itemViewTextName.text = data.appName
    // Counts over 99 are capped in both labels: 150 shows "99+" and "(99+)", while 42 shows "42"
    // and "(42)".
    if (data.count > 99) {
      itemViewTextFooterCount.text = "(99+)"
      itemViewTextNum.text = "99+"
    } else {
      itemViewTextNum.text = data.count.toString()
      itemViewTextFooterCount.text = "(".plus(data.count).plus(")")
    }

    // The badges are hidden for a disabled app even when it has notifications.
    if (data.count == 0 || !data.isEnabled) {
      itemViewTextNum.visibility = View.GONE
      itemViewTextFooterCount.visibility = View.GONE
    } else {
      itemViewTextNum.visibility = View.VISIBLE
      itemViewTextFooterCount.visibility = View.VISIBLE
    }


    // If the package is not installed, getApplicationIcon throws NameNotFoundException and the
    // default icon is used instead.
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
    itemViewCheckbox.isChecked =  data.isChecked

    // An empty JSON string means there is nothing to preview. The checkbox, subtext, footer and
    // both expandable areas are hidden and the arrow shows collapsed.
    if (data.threeNotif == "") {
      itemViewCheckbox.visibility = View.GONE
      itemViewTextSubtext.visibility = View.GONE
      itemViewFooterLayout.visibility = View.GONE
      itemViewLayoutSnippet.visibility = View.GONE
      itemViewExpandedLayout.visibility = View.GONE
      itemViewImageArrow.setImageResource(IconIds.arrowCollapsed)
    } else {
      itemViewCheckbox.visibility = View.VISIBLE
      itemViewTextSubtext.visibility = View.VISIBLE
      val size = NotificationMapper.fromJson2(data.threeNotif).size
      // The footer appears only when exactly three notifications were parsed: three shows it, two
      // hides it.
      val showGroup = size == 3
      if (showGroup)  {
        itemViewFooterLayout.visibility = View.VISIBLE
      } else {
        itemViewFooterLayout.visibility = View.GONE
      }

      // Expansion also needs a non-empty parsed list, so a row flagged as expanded with zero items
      // still renders collapsed.
      val isExpanded = data.isExpanded && size > 0
      if (isExpanded) {
        itemViewLayoutSnippet.visibility = View.VISIBLE
        itemViewExpandedLayout.visibility = View.VISIBLE
        itemViewImageArrow.setImageResource(IconIds.arrowExpanded)
      } else {
        itemViewLayoutSnippet.visibility = View.GONE
        itemViewExpandedLayout.visibility = View.GONE
        itemViewImageArrow.setImageResource(IconIds.arrowCollapsed)
      }
    }


    itemViewSwitchAction.setOnClickListener {
      onSwitchClick()
    }

    // Taps on the app row reach onClick only while the app is enabled; otherwise they are only
    // logged.
    itemViewLayoutApp.setOnClickListener {
      if (data.isEnabled) {
        onClick(itemView)
      } else {
        Log.d("ViewHolder","Enable off")
      }
    }

    itemViewLayoutSnippet.setOnClickListener {

    }

    adapterNotif.setEventListener(object : ItemEventListener {
      override fun onItemToggle(index: Int, event: String) {
        // Flips the item in the shared list, then sends the whole list as JSON together with the
        // changed item.
        notifData[index].isChecked = !notifData[index].isChecked
        onNotificationToggle(NotificationMapper.toJson2(notifData), notifData[index])
      }

      override fun onItemSelect(item: Int, event: String) {
        onNotificationSelect(item, NotificationMapper.toJson2(notifData))
      }

      override fun onItemEventClick(item: View, pos: Int) {}
      override fun onItemEventLongClick(item: View, pos: Int) {}
      override fun onItemData(index: Int, event: String, data: NotificationFile) {}
      override fun onItemRemoved(index: Int) {}
    })

    // The nested rows get a listener that ignores clicks.
    adapterNotif.setClickListener(NoOpAdapterListener())

    itemViewFooterLayout.setOnClickListener {
      onFooterClick(itemView)
    }

    itemViewRecyclerNotif.adapter = adapterNotif
    itemViewRecyclerNotif.layoutManager = LinearLayoutManager(context)
    itemViewRecyclerNotif.setNestedScrollingEnabled(false)
    // notifData is assigned here, during bind, before the nested adapter can raise the toggle or
    // select events that index into it.
    if (adapterNotif.itemCount == 0 && data.threeNotif.isNotEmpty()) {
      notifData = NotificationMapper.fromJson2(data.threeNotif)
      adapterNotif.setItems(notifData)
    } else {
      notifData = arrayListOf()
      adapterNotif.setItems(notifData)
    }
    adapterNotif.notifyDataSetChanged()

    // Any change of the row checkbox redraws the nested rows.
    itemViewCheckbox.setOnCheckedChangeListener { _, _ -> adapterNotif.notifyDataSetChanged() }

    itemViewCheckbox.setOnClickListener {
      // Hands the row's stored JSON string to the base callback.
      onCheckboxClick(data.threeNotif)
    }

  }

  /**
   * Click listener whose onViewClick does nothing.
   */
  class NoOpAdapterListener : ItemClickListener {
    override fun onViewClick(item: View, pos: Int) {
    }
  }

}
