/*
 * Shows a list of notification entries and lets the user block or unblock each one, or all of them
 * at once through a header checkbox. onBindingCreated gets the host activity, then builds the view
 * model, the adapter and the toolbar, and finally observes the notification list. A tick on a row
 * goes to updateCheck, and the header box goes to updateCheckAll. Each list the view model emits
 * refills the adapter and resets the header box and the count title. The host activity supplies
 * the package filter, the query text, the pending-action flag and the detail dialog.
 */
package com.rc.features.notificationmanager.ui.menu

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import app.notification.ui.NotificationFileAdapter
import app.notifications.NotificationBlockerViewModel
import app.views.RecyclerScreenBinding as NotificationManagerBlockerDetailFragmentBinding
import com.rc.features.notificationmanager.base.ui.BaseFragment
import com.rc.features.notificationmanager.model.NotificationFile
import com.rc.features.notificationmanager.ui.NotificationManagerActivity
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener
import notificationmanager.R
import app.tracking.AnalyticsLogger as Analytics

class NotificationBlockerDetailFragment : BaseFragment<NotificationManagerBlockerDetailFragmentBinding>() {

    private val TAG = "NotificationBlockerDetailFragment"
    private lateinit var viewModel: NotificationBlockerViewModel
    private lateinit var adapterNotif: NotificationFileAdapter
    private lateinit var callbackActivity: NotificationManagerActivity

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerBlockerDetailFragmentBinding = NotificationManagerBlockerDetailFragmentBinding::inflate

    private fun setupRecyclerView() {
        adapterNotif = NotificationFileAdapter(callbackActivity)
        adapterNotif.setItemEventListener(object : ItemEventListener {
            // Toggles the item's checked state and stores it through the view model
            override fun onItemChecked(position: Int, threeNotif: String) {
                // Flips the row's checked state, then reads the id and state back from the adapter
                // item and passes them to updateCheck.
                val notif: NotificationFile = adapterNotif.getItem(position) as NotificationFile
                notif.isChecked = !(adapterNotif.getItem(position) as NotificationFile).isChecked
                Log.d(TAG, "onItemChecked : $position notif : ${adapterNotif.getItem(position)}")
                val notificationId = (adapterNotif.getItem(position) as NotificationFile).id
                val isBlocked = (adapterNotif.getItem(position) as NotificationFile).isChecked
                viewModel.updateCheck(notificationId, isBlocked)
            }

            override fun onItemClick(view: View, position: Int) {
            }

            override fun onItemDetailDialog(position: Int, threeNotif: String) {
                Log.d("onItemDetailDialog", "pos : $position notif : $threeNotif")
                // Only the text from the adapter reaches the dialog; the position is just logged.
                callbackActivity.showDetailDialog(0, threeNotif)
            }

            override fun onItemLongClick(view: View, position: Int) {
            }

            override fun onItemAction(position: Int, string: String, data: NotificationFile) {
            }

            override fun onItemSelected(position: Int) {
            }

        })
        // Row clicks do nothing; all item behaviour comes through the event listener above.
        adapterNotif.setItemClickListener(NoOpItemClickListener())
        binding.recyclerView.adapter = adapterNotif
        binding.recyclerView.layoutManager = LinearLayoutManager(callbackActivity)
        // Disabling nested scrolling stops the list from scrolling separately inside a scrolling
        // parent.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    class NoOpItemClickListener : ItemClickListener {
        override fun onClick(view: View, position: Int) {
        }
    }

    private fun observeNotifications() {
        // These values come from the activity only once; the observer later overwrites the
        // checkbox with the list's real state.
        binding.footerText.setText(callbackActivity.getQuery())
        binding.checkBox.setChecked(callbackActivity.isPendingAction())

        viewModel.getNotifications().observe(this) { allNotification ->
            if (allNotification != null) {
                Log.d(TAG, "allNotification : $allNotification")
                // An empty adapter is filled item by item; otherwise it is cleared and refilled,
                // so it always mirrors the latest emission without duplicates.
                if (adapterNotif.itemCount == 0) {
                    for (i in 0 until allNotification.size) {
                        adapterNotif.addItem(allNotification.get(i))
                    }
                } else {
                    adapterNotif.clearItems()
                    adapterNotif.addItems(allNotification)
                }
                // The "select all" box is checked only when every item is checked
                binding.checkBox.isChecked = allNotification.filter { !it.isChecked }.isEmpty()
                // Shows the row count, for example "(5)" for five entries.
                binding.titleText.text = "(" + adapterNotif.itemCount + ")"
                adapterNotif.notifyDataSetChanged()
            }
        }
    }

    private fun setupToolbar() {
        callbackActivity.setSkipExternalReturn(true)
        callbackActivity.setSupportActionBar(binding.toolbar)
        // The !! calls rely on setSupportActionBar above having installed the toolbar, so these
        // steps must follow it.
        callbackActivity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_arrow_left_alt)
        callbackActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        callbackActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        callbackActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        // By the time the listener runs, the click has already toggled the box, so onCheckboxClick
        // reads the new state.
        binding.checkBox.setOnClickListener { v -> this.onCheckboxClick(v) }
    }

    private fun onCheckboxClick(v: View) {
        val blockNotif = binding.checkBox
        Log.d(TAG, "notificationCheckbox : " + blockNotif.isChecked)
        // Applies the header state to every entry under the activity's package filter, then
        // redraws the rows from the adapter's current items.
        viewModel.updateCheckAll(callbackActivity.getPackageFilter(), blockNotif.isChecked)
        adapterNotif.notifyDataSetChanged()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model is not shared with the activity.
        viewModel = ViewModelProvider(this).get(NotificationBlockerViewModel::class.java)
        // Both arguments receive the same package filter from the activity.
        viewModel.setFilter(
            callbackActivity.getPackageFilter(),
            callbackActivity.getPackageFilter()
        )
    }

    override fun onBindingCreated(binding: NotificationManagerBlockerDetailFragmentBinding) {
        callbackActivity = activity as NotificationManagerActivity
        // callbackActivity must be assigned first, because every setup step uses it. The adapter
        // must also exist before observeNotifications, whose observer fills it.
        setupViewModel()
        setupRecyclerView()
        setupToolbar()
        observeNotifications()
        Analytics.logEvent(context, "NotificationListDetail")
    }
}
