/*
 * A screen that lists installed apps with per-app notification blocking controls, fed by LiveData
 * streams from a fragment-scoped ViewModel and by an in-app broadcast. A refresh turns the spinner
 * on and asks the ViewModel for the app list; the filteredApps observer fills the adapter only
 * while the spinner is on, enabled apps first. Row callbacks save the selected position on the
 * host activity and request that package's notifications, and the notificationsByPackage observer
 * writes the first three into the matching row. The selected position, pendingUpdate,
 * lastUpdateStatus and lastAddedPackage decide which observer branch runs on each emission.
 */
package com.rc.features.notificationmanager.ui.menu

import app.notification.ui.NotificationAppAdapter
import app.tracking.AnalyticsLogger as Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rc.features.notificationmanager.base.ui.BaseFragment
import app.views.SwipeSettingsBinding as NotificationManagerBlockerFragmentBinding
import com.rc.features.notificationmanager.model.NotificationFile
import com.rc.features.notificationmanager.ui.NotificationManagerActivity
import notification.NotificationFileConverters as NotificationListConverter
import app.notification.listener.ItemClickListener
import app.notification.listener.ItemEventListener
import notificationmanager.R
import app.notifications.NotificationManagerBlockerViewModel

/**
 * Implements OnRefreshListener so the fragment itself can be registered on the swipe layout in
 * setupToolbar.
 */
class NotificationBlockerFragment :
    BaseFragment<NotificationManagerBlockerFragmentBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by casting the host in onBindingCreated; the `as` cast throws if the fragment is
     * hosted by any other activity type.
     */
    private lateinit var callbackActivity: NotificationManagerActivity
    /**
     * Built in setupRecyclerView; the observers and the broadcast receiver read and mutate its
     * rows directly.
     */
    lateinit var adapterBlocker: NotificationAppAdapter
    private val logTag = "NM-BlockerFragment"
    /**
     * Null until observeViewModel runs, so every `?.` call made before then does nothing.
     */
    private var viewModel: NotificationManagerBlockerViewModel? = null
    /**
     * Set by onItemChecked and consumed by the notificationsByPackage observer, which then
     * re-requests the same package once instead of clearing the selection.
     */
    var pendingUpdate: Boolean = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerBlockerFragmentBinding =
        NotificationManagerBlockerFragmentBinding::inflate

    /**
     * The adapter is created before the observers are registered, because every observer lambda
     * reads adapterBlocker.
     */
    override fun onBindingCreated(binding: NotificationManagerBlockerFragmentBinding) {
        callbackActivity = activity as NotificationManagerActivity
        Log.d(logTag, "setupView ")
        // Initialize UI components
        setupRecyclerView()

        // Observe ViewModel data
        if (viewModel == null) {
            observeViewModel()
        }


        setupToolbar()
        // Each registration here is paired with the unregisterReceiver call in onDestroyView.
        registerNotificationReceiver()

        // Track analytics
        Analytics.logEvent(context, "NotificationList")
    }

    /** Sets up the RecyclerView and its adapter */
    private fun setupRecyclerView() {
        adapterBlocker = NotificationAppAdapter(callbackActivity).apply {
           setItemEventListener(object : ItemEventListener {
                // Stores the row position so the notificationsByPackage observer knows which row
                // to fill, then requests that package's notifications with its name as both
                // arguments.
                override fun onItemClick(view: View, position: Int) {
                    Log.d(logTag, "Three Notif onItemClick $position")
                    callbackActivity.setSelectedPosition(position)
                    viewModel?.setFilterNotif(
                        adapterBlocker.get(position).packageName,
                        adapterBlocker.get(position).packageName
                    )
                }

                override fun onItemEnable(position: Int) {
                    Log.d(logTag, "onItemEnable $position :${!adapterBlocker.get(position).isChecked}")
                    // Flips the row's enabled flag, persists the row through updateFileApp, then
                    // redraws the whole list.
                    adapterBlocker.get(position).isEnabled = !adapterBlocker.get(position).isEnabled
                    viewModel?.updateFileApp(adapterBlocker.get(position))
                    adapterBlocker.notifyDataSetChanged()
                }

                 override fun onItemDetailDialog(position: Int, threeNotif: String) {
                     Log.d("onItemDetailDialog", "pos : $position notif : $threeNotif")
                   callbackActivity.showDetailDialog(position, threeNotif)
                }

                // Asks the ViewModel to set every notification of the package to the inverse of
                // the row's current isChecked, and marks pendingUpdate so the result triggers one
                // follow-up fetch.
                override fun onItemChecked(position: Int, threeNotif: String) {
                    Log.d(logTag, "onItemChecked $position :${!adapterBlocker.get(position).isChecked}")
                    callbackActivity.setSelectedPosition(position)
                    pendingUpdate = true
                    viewModel?.updateCheckAll(
                        adapterBlocker.get(position).packageName,
                        !adapterBlocker.get(position).isChecked
                    )
                }

                override fun onItemDetailClick(
                    view: View,
                    position: Int
                ) {
                    Log.d(
                        logTag,
                        "Three Notif onItemClick $position ${adapterBlocker.get(position).threeNotif}"
                    )
                    // Rows whose threeNotif is an empty string ignore the detail click.
                    if (!adapterBlocker.get(position).threeNotif.equals("")) {
                        // Query, package filter, threeNotif and the checked flag are stored on the
                        // activity before navigating to the detail destination.
                        callbackActivity.setQuery(adapterBlocker.get(position).appName)
                        callbackActivity.setPackageFilter(adapterBlocker.get(position).packageName)
                        callbackActivity.setSortOrder(adapterBlocker.get(position).threeNotif)
                        callbackActivity.setPendingAction(adapterBlocker.get(position).isChecked)
                        // Clearing the status makes the next filteredNotifications emission take
                        // the reload branch rather than the reset-only branch.
                        viewModel?.lastUpdateStatus?.value = ""
                        findNavController().navigate(R.id.action_blocker_to_detail)
                    }
                }

                // Persists one notification's check state by its id, using the values from the
                // passed data, and replaces the row's preview string with the one supplied by the
                // callback.
                override fun onItemCheckedByOne(position: Int, threeNotif: String, data: NotificationFile) {
                    Log.d(logTag, "onItemCheckedByOne $position :${adapterBlocker.get(position).toString()}")
                    viewModel?.updateCheck(
                        data.id,
                        data.isChecked
                    )
                    adapterBlocker.get(position).threeNotif = threeNotif
                    adapterBlocker.notifyDataSetChanged()
                }
            })
            setItemClickLister(object: ItemClickListener {
                override fun onItemBound(view: View, position: Int) {

                }
            })
        }

        binding.recyclerView.adapter = adapterBlocker

        callbackActivity.also {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
        }

        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /** Registers the notification receiver */
    private fun registerNotificationReceiver() {
        try {
            // The only action accepted is this app's own package name, and RECEIVER_NOT_EXPORTED
            // keeps other apps from delivering to it.
            val intentFilter = IntentFilter().apply {
                addAction(context?.packageName)
            }
            ContextCompat.registerReceiver(
                callbackActivity,
                notificationReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: NullPointerException) {
            // When addAction or registration throws a NullPointerException, it is only logged and
            // the receiver stays unregistered.
            Log.d(logTag, "intentFilter null")
        }
    }

    /** Sets up the ViewModel observers */
    private fun observeViewModel() {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives a
        // re-created view.
        viewModel = ViewModelProvider(this).get(NotificationManagerBlockerViewModel::class.java)
        viewModel?.let { vm ->
            vm.filteredNotifications.observe(this) { checkedData ->
                if (checkedData != null) {
                    // A non-empty status marks an emission caused by an update; it is consumed by
                    // resetting it, without reloading. Otherwise the spinner is turned on so the
                    // filteredApps observer will accept the reloaded list.
                    if (vm.lastUpdateStatus.value != "") {
                        // A status is pending: only reset it
                        Log.d(logTag, "checkedData update notif = $checkedData")

                        vm.lastUpdateStatus.value = ""
                    } else {
                        // Reload the app list
                        Log.d(logTag, "checkedData  = $checkedData")
                        binding.refreshLayout.isRefreshing = true
                        vm.setFilterApp("", "")
                    }

                }
            }


        // A non-empty package name starts a notification fetch for that package; the
        // notificationsByPackage observer later uses the same value and resets it.
        vm.lastAddedPackage.observe(this) { namePackage ->
            if (!namePackage.equals("")) {
                Log.d(logTag, "isAppUpdatedNotif  = $namePackage")
                vm.setFilterNotif(namePackage , namePackage)

            }
        }

        vm.filteredApps.observe(this) { allData ->
            Log.d(logTag, "allDataApp $allData")
            // Results are applied only while the spinner is on. An empty list leaves the old rows
            // and the spinner unchanged.
            if (binding.refreshLayout.isRefreshing && allData.isNotEmpty()) {
                adapterBlocker.clear()
                var listOfCheckedTrue = allData.filter { it.isEnabled }.toMutableList()
                // Enabled apps are ordered newest first: lastModified values 5, 9 and 7 become 9,
                // 7, 5. Disabled apps follow in their source order.
                if (listOfCheckedTrue.size > 1) listOfCheckedTrue.sortWith { firstApp, secondApp ->
                    compareValues(secondApp.lastModified, firstApp.lastModified)
                }
                for (app in listOfCheckedTrue) adapterBlocker.add(app)
                var listOfCheckedFalse = allData.filter { !it.isEnabled }
                adapterBlocker.addAll(listOfCheckedFalse)
                adapterBlocker.notifyDataSetChanged()
                binding.refreshLayout.isRefreshing = false
            }
        }

        vm.notificationsByPackage.observe(this) { threeNotifData ->

            if (threeNotifData != null) {
                Log.d(logTag, "Three Notif$threeNotifData")

                // First branch: a row was selected by a click or a check. The index is checked
                // against itemCount because the list may have been reloaded since.
                if (threeNotifData.isNotEmpty() && callbackActivity.getSelectedPosition() != null) {
                    callbackActivity.getSelectedPosition()?.let {
                        if (it >= 0 && it < adapterBlocker.itemCount) {
                            // Stores the first three notifications as JSON and toggles the row's
                            // expanded state. isChecked is true only if no notification is
                            // unchecked: four notifications with one unchecked gives false.
                            adapterBlocker.get(it).threeNotif = NotificationListConverter.toJson2(threeNotifData.take(3))
                            Log.d(logTag, "threeNotifData ${callbackActivity.getSelectedPosition()}")
                            adapterBlocker.get(it).isExpanded = !adapterBlocker.get(it).isExpanded
                            val unenabledCount = threeNotifData.filter { !it.isChecked }
                            adapterBlocker.get(it).isChecked = unenabledCount.isEmpty()
                            // After a check-all, the package is fetched again and the selection is
                            // kept, so that result re-enters this branch and takes the else path,
                            // which clears the selection and redraws.
                            if (pendingUpdate) {
                                pendingUpdate = false
                                viewModel?.setFilterNotif(
                                    adapterBlocker.get(it).packageName,
                                    adapterBlocker.get(it).packageName
                                )
                            } else {
                                // Clearing the selection sends later emissions to the
                                // lastAddedPackage or first-notification branches.
                                callbackActivity.setSelectedPosition(null)
                                adapterBlocker.notifyDataSetChanged()

                            }
                        }
                    }
                } else if (threeNotifData.isNotEmpty()) {

                        // The matching row is read with index 0 when the package is already in
                        // the adapter. The stored package is reset to empty afterwards,
                        // so the next update takes the other branch.
                        if (!vm.lastAddedPackage.value.equals("")) {
                            // Only the first row matching the package is updated. Its count is the
                            // full list size, while the preview holds at most three.
                            var notif = adapterBlocker.all.filter { it.packageName.equals(vm.lastAddedPackage.value) }
                            if (notif.isEmpty()) {
                                vm.lastAddedPackage.value = ""
                                return@observe
                            }
                            notif[0].threeNotif = NotificationListConverter.toJson2(threeNotifData.take(3))
                            notif[0].count = threeNotifData.size
                            val unenabledCount = threeNotifData.filter { !it.isChecked }
                            notif[0].isChecked = unenabledCount.isEmpty()
                            Log.d(logTag, "it.isNotEmpty()" + notif[0].toString())
                            vm.lastAddedPackage.value = ""
                            adapterBlocker.notifyDataSetChanged()
                        } else {

                            Log.d(logTag, "it.isNotEmpty()" + threeNotifData)
                            if (adapterBlocker.itemCount != 0) {

                                // Without a selection or an added package, the row is found by the
                                // first notification's package. Emissions that arrive while the
                                // adapter is empty are dropped.
                                val pckgn = threeNotifData[0].packageName
                                var notif =
                                    adapterBlocker.all.filter { it.packageName.equals(pckgn) }
                                if (notif.isEmpty()) return@observe
                                notif[0].threeNotif =
                                    NotificationListConverter.toJson2(threeNotifData.take(3))
                                notif[0].count = threeNotifData.size
                                val unenabledCount = threeNotifData.filter { !it.isChecked }
                                notif[0].isChecked = unenabledCount.isEmpty()
                                Log.d(logTag, "it.isNotEmpty()" + notif[0].toString())
                                adapterBlocker.notifyDataSetChanged()
                            }
                        }

                }
            }
        }
        }

    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView, pairing with the registration made when the
        // binding was created.
        callbackActivity.unregisterReceiver(notificationReceiver)
        super.onDestroyView()
    }

    /** Sets up the toolbar */
    private fun setupToolbar() {
        callbackActivity.apply {
            // The toolbar is installed first, so the non-null assertions on supportActionBar below
            // refer to it.
            setSupportActionBar(binding.toolbar)
            setSkipExternalReturn(false)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_arrow_left_alt)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }

        binding.switchView.apply {
            // The switch starts from helper's intercept-all setting, or off when helper is null.
            isChecked = helper?.isInterceptAll ?: false
            setOnClickListener(::onSelectAllClick)
        }

        binding.refreshLayout.setOnRefreshListener(this)
    }

    /** Handles the select all checkbox click */
    private fun onSelectAllClick(view: View) {
        // Saves the switch state, then sets every row's enabled flag to it and persists each row
        // with a separate updateFileApp call, followed by a single redraw.
        helper?.setInterceptAll(binding.switchView.isChecked)
        val isChecked = binding.switchView.isChecked

        for (i in 0 until adapterBlocker.itemCount) {
            adapterBlocker.get(i).isEnabled = isChecked
            viewModel?.updateFileApp(adapterBlocker.get(i))

        }
        adapterBlocker.notifyDataSetChanged()
    }

    /** Handles pull-to-refresh */
    override fun onRefresh() {
        // SwipeRefreshLayout turns its own spinner on when the gesture fires, so the filteredApps
        // observer accepts this reload.
        viewModel?.setFilterApp("", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning the spinner on first lets the filteredApps observer accept the initial list
        // requested below with empty arguments.
        binding.refreshLayout.isRefreshing = true
        Log.d(logTag, "onViewCreated swipeContainer.post")
        viewModel?.setFilter("", "")
        viewModel?.setFilterApp("", "")
    }

    /** BroadcastReceiver for receiving notifications */

    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reads the package name from the "Notification Package" extra; it may be null when
            // the extra or the intent is missing.
            val packagename = intent?.getStringExtra("Notification Package")
            Log.d(logTag, "$packagename")
            if (adapterBlocker.all
                    .filter { it.packageName.equals(packagename) }.isNotEmpty()
            ) {
                var notif =
                    adapterBlocker.all
                        .filter { it.packageName.equals(packagename) }
                // Only enabled apps are counted, and a null, empty or literal "null" name is
                // skipped. The row's count is raised by one, the row is refreshed through update,
                // and the package is passed to the ViewModel.
                if (notif[0].isEnabled && !packagename.equals("null") && !packagename.isNullOrEmpty()) {
                    Log.d(logTag, "notificationReceiver : $packagename")
                    notif[0].count = notif[0].count + 1
                    adapterBlocker.update(notif[0])
                    viewModel?.addNotification(packagename)

                }
            }
        }
    }

}
