/*
 * Shows the list of installed apps that the user can lock, lets them pick apps one by one or all
 * at once, and saves the choice through MainViewModel. Data flows from MainViewModel LiveData into
 * AppLockAdapter, while user edits flow back from the adapter callbacks and the select-all box
 * into the view model. LockSettings holds the on/off state, which drives the lock switch, the
 * background service start/stop, the touch-blocking overlay and the visibility of the search item.
 * A banner at the top asks for notification permission and hides once notifications are enabled.
 * initViews reads appPackageName and mainAdapter, which restoreState sets, so restoreState must
 * run first.
 */
package com.rc.features.applock.ui.activities.main

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rc.features.applock.models.CommLockInfo
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.loading.AppLockLoadingFinalScreen
import com.rc.features.applock.ui.activities.loading.AppLockLoadingFinalScreen2
import com.rc.features.applock.ui.activities.setting.AppLockSettingActivity
import app.ads.callbacks.BannerAdManager
import app.applock.ui.AppLockAdapter
import config.AppConfig
import app.applock.ActivityTracker
import applock.R
import ui.base.BaseActivity
import app.viewbinding.SearchSettingsBinding
import app.lock.LockSettings
import app.lock.NotificationHelper
import app.applock.loader.ServiceHelper
import app.applock.main.MainViewModel

class AppLockMainActivity : BaseActivity() {

    private lateinit var mainAdapter: AppLockAdapter
    private lateinit var viewModel: MainViewModel
    private lateinit var appPackageName: String
    /**
     * Mirrors the view model's allLockedState and is flipped by the select-all box; it is the
     * source of truth for that box, not the box's own checked flag.
     */
    private var allSelected = false
    private lateinit var binding: SearchSettingsBinding
    /**
     * Created in restoreState; every read uses a safe call, so before that point lock state counts
     * as off.
     */
    private var lockManager: LockSettings? = null

    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<String>? =
        NotificationHelper.registerPermissionLauncher(this) { isGranted ->
            onPermissionResult(isGranted)
        }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingsResult(result)
        }

    override fun getContentView(): View {
        binding = SearchSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListeners() {
        binding.actionButton.setOnClickListener { onFabClicked(it) }

        // Clears any change listener so that setting isChecked from the allLockedState observer
        // does not re-trigger select-all; user input goes only through the click listener.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.setOnClickListener { onSelectAllClicked(it) }

        binding.topPanel.setOnClickListener { onBannerClicked(it) }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        viewModel.appInfoLiveData.observe(this) { resultAppInfoData ->
            resultAppInfoData?.let {
                Log.d("AL_Main", "call onSuccessAppInfo")
                onAppsLoaded(it)
            }
        }
        // Relies on appPackageName already being set in restoreState; an uninitialized lateinit
        // here would throw.
        viewModel.loadAppInfo(appPackageName)

        viewModel.loadingState.observe(this) { state ->
            state?.let { updateEmptyState(it) }
        }
        viewModel.unsavedChangesState.observe(this) { state ->
            state?.let { updateSelectAllButton(it) }
        }

        viewModel.allLockedState.observe(this) { allItems ->
            Log.d("AL_Main", "allItems: $allItems")
            allSelected = allItems
            binding.checkBox.isChecked = allSelected
        }

        viewModel.savedState.observe(this) { isSaved ->
            isSaved?.let {
                if (it) {
                    // Resets the flag before navigating, so when LiveData redelivers its last
                    // value to a new observer the finish screen is not launched a second time.
                    viewModel.setSavedState(false)
                    if (lockManager?.isOnRandomIcons == true) {
                        startActivity(Intent(this, AppLockLoadingFinalScreen2::class.java))
                    } else {
                        startActivity(Intent(this, AppLockLoadingFinalScreen::class.java))
                    }
                }
            }
        }

        // Runs after the observers are set up, so the battery prompt and service start happen once
        // the list is already loading.
        checkBatteryAndService()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        lockManager = LockSettings(baseContext)

        binding.checkBox.setButtonDrawable(R.drawable.applock_checkbox)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each per-app toggle from the adapter goes to onAppLockToggled, which records it in the
        // view model as an unsaved change.
        mainAdapter = AppLockAdapter(applicationContext) { isLocked, info ->
            onAppLockToggled(isLocked, info)
        }
        binding.recyclerView.adapter = mainAdapter

        appPackageName = applicationContext.packageName

        setupSearch()

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.applock_ic_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        loadBanner()
        // Runs at the end of restoreState, after lockManager exists, because it reads the
        // first-time flag from it.
        requestPendingPermission()
    }

    override fun onBackPressed() {
        // If the search view consumes back, the search just closes and nothing else happens.
        if (binding.searchView.onBackPressed()) return
        if (viewModel.hasUnsavedChanges()) {
            showExitConfirmationDialog()
        } else {
            // With no pending changes, back opens the activity whose class name ActivityTracker
            // holds, clearing the task; if that launch throws, the default back behaviour is used
            // instead.
            if (ActivityTracker.lockPattern != null) {
                try {
                    val backIntent = Intent()
                    backIntent.setClassName(applicationContext, ActivityTracker.lockPattern!!)
                    backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(backIntent)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.applock_main, menu)

        val item: MenuItem = menu!!.findItem(R.id.action_search)
        binding.searchView.setMenuItem(item)

        // Search is offered only while the lock is on; updateUI calls invalidateOptionsMenu so
        // this runs again after the switch changes.
        item.isVisible = lockManager?.getAppLockState() ?: false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            R.id.action_settings -> {
                startActivity(Intent(this, AppLockSettingActivity::class.java))
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // updateUI sets the switch's checked state before the listener is attached, so restoring
        // the state here does not fire onLockSwitchChanged.
        updateUI()
        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            onLockSwitchChanged(isChecked)
        }
    }

    private fun onFabClicked(view: View) {
        viewModel.saveChanges(this)
    }

    private fun onSelectAllClicked(view: View) {
        // Toggles from allSelected rather than from the box itself. Example: allSelected false, a
        // click sets the box and allSelected to true, then the adapter and view model both lock
        // every app.
        binding.checkBox.isChecked = !allSelected
        allSelected = binding.checkBox.isChecked
        mainAdapter.setAllLocked(allSelected)
        viewModel.lockAll(allSelected)
    }

    private fun onBannerClicked(view: View) {
        NotificationHelper.requestNotificationPermission(
            this,
            permissionLauncher,
            settingsLauncher,
            this::onNotificationPermissionResult
        )
    }

    private fun loadBanner() {
        BannerAdManager(
            this,
            "AL_Main",
            resources.getColor(R.color.applock_banner_background),
            AdSize.SMART_BANNER,
            "app_lock",
            AppConfig.get(),
            "AppLockMain_Banner"
        ) { adView -> onBannerLoaded(adView) }
    }

    private fun onBannerLoaded(adView: AdView?) {
        // A null view means no ad was loaded, so nothing is added.
        adView ?: return
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.content.addView(adView, params)
        adView.isVisible = true
    }

    private fun checkBatteryAndService() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Each time this runs while the app is not exempt from battery optimizations, the system
        // exemption dialog is opened.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            val intent = Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }

        // When the lock is on, the service is started only if it is not already running, and it is
        // bound in either case.
        if (lockManager?.getAppLockState() == true) {
            if (!ServiceHelper.getInstance().with(this).isServiceRunning(AppLockService::class.java)) {
                ServiceHelper.getInstance().with(this).startService(AppLockService::class.java)
            }
            ServiceHelper.getInstance().with(this).bind()
        }
    }

    private fun requestPendingPermission() {
        if (lockManager?.getFirstTimeNotificationRequestKey() == true) {
            NotificationHelper.requestNotificationPermission(
                this,
                permissionLauncher,
                settingsLauncher,
                this::onNotificationPermissionResult
            )
            // The flag is cleared right after the request, so the automatic prompt appears at most
            // once; later requests come only from the banner click.
            lockManager?.setFirstTimeNotificationRequest(false)
        }
    }

    private fun setupSearch() {
        binding.searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                Log.d("AL_Main", "QueryTextChange: $newText")
                // Returning false from these callbacks leaves the search view's default handling
                // in place.
                mainAdapter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                Log.d("AL_Main", "QuerySubmit: $query")
                mainAdapter.filter(query)
                return false
            }

            override fun onQueryTextCleared(): Boolean {
                // Clearing the query lets the adapter apply any lock changes that were held back
                // while filtering.
                mainAdapter.applyPendingChanges()
                return false
            }
        })

        binding.searchView.setKeepQuery(true)

        binding.recyclerView.setOnTouchListener { view, event -> onSearchTouched(view, event) }
    }

    private fun onSearchTouched(view: View?, event: MotionEvent?): Boolean {
        // Touching the list closes search; returning false still passes the touch to the list so
        // it can scroll.
        binding.searchView.closeSearch()
        return false
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onNotificationPermissionResult(true)
        } else {
            // Denied with no rationale to show means the system will not prompt again, so the user
            // is sent to the app's notification settings instead.
            val shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            openNotificationSettings(shouldShowRequest)
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The settings screen returns no useful result, so the real notification state is checked
        // again on return.
        val isGranted = NotificationHelper.areNotificationsEnabled(this)
        onNotificationPermissionResult(isGranted)
    }

    fun onAppLockToggled(isLocked: Boolean, info: CommLockInfo) {
        viewModel.updateLockState(isLocked, info)
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // The banner asks for the permission, so it is hidden once it is granted
        binding.topPanel.isGone = isGranted
    }

    private fun openNotificationSettings(shouldShowRequest: Boolean) {
        if (!shouldShowRequest) {
            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // The string key is the standard Settings.EXTRA_APP_PACKAGE extra, which tells the
                // settings screen which app to open.
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }
            settingsLauncher.launch(settingsIntent)
        } else {
            // When a rationale is still allowed, the banner simply stays visible so the user can
            // ask again.
            onNotificationPermissionResult(false)
        }
    }

    private fun showExitConfirmationDialog() {
        val message = getString(R.string.applock_cancel_confirmation)
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.applock_confirmation_title))
            setMessage(message)
            setPositiveButton(getString(R.string.applock_yes)) { dialog, which -> onExitConfirmed(dialog, which) }
            setNegativeButton(getString(R.string.applock_no)) { dialog, which -> onExitCancelled(dialog, which) }
        }.create().show()
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        // Confirming discards unsaved selections by closing without calling saveChanges.
        finish()
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onLockSwitchChanged(isChecked: Boolean) {
        // The new state is stored first and then read back, so the service follows what
        // LockSettings holds.
        lockManager?.setAppLockState(isChecked)

        if (lockManager?.getAppLockState() == true) {
            // Stopping before starting restarts the service, so a running instance picks up the
            // new state.
            ServiceHelper.getInstance().with(this).stopService(AppLockService::class.java)
            ServiceHelper.getInstance().with(this).startService(AppLockService::class.java)
            ServiceHelper.getInstance().with(this).bind()
        } else {
            ServiceHelper.getInstance().with(this).stopService(AppLockService::class.java)
            ServiceHelper.getInstance().with(this).unbind()
        }
        updateUI()
    }

    private fun updateUI() {
        // Lock on gives GONE: bottom panel and overlay hidden, switch checked, list usable. Lock
        // off gives VISIBLE: the overlay covers the list and eats touches.
        val lockScreenVisibility = if (lockManager?.getAppLockState() == true) View.GONE else View.VISIBLE
        binding.bottomPanel.isVisible = lockScreenVisibility == View.VISIBLE
        binding.overlay.isVisible = lockScreenVisibility == View.VISIBLE

        binding.firstSwitch.isChecked = lockScreenVisibility == View.GONE

        if (lockScreenVisibility == View.GONE) {
            binding.overlay.setOnTouchListener(null)
        } else {
            binding.overlay.isClickable = true
            // Swallow touches so the list cannot be used while the lock is off
            binding.overlay.setOnTouchListener { _, _ -> true }
        }

        try {
            // If checking notification state throws, the banner is hidden instead of shown.
            binding.topPanel.isGone = NotificationHelper.areNotificationsEnabled(this)
        } catch (e: Exception) {
            binding.topPanel.visibility = View.GONE
        }

        invalidateOptionsMenu()

        // Pushes any held adapter changes after the lock state changes.
        mainAdapter.applyPendingChanges()
    }

    private fun updateSelectAllButton(hasChanges: Boolean) {
        binding.actionButton.run {
            if (hasChanges) {
                setBackgroundResource(R.drawable.applock_button_active)
                // This replaces the listener set in initListeners, so the button's click behaviour
                // follows the unsaved-changes state.
                setOnClickListener { onUnlockClicked(it) }
            } else {
                setBackgroundResource(R.drawable.applock_button_inactive)
                // Nothing to save, so clicks do nothing
                setOnClickListener { }
            }
        }
    }

    private fun onUnlockClicked(view: View) {
        viewModel.saveChanges(this)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding.run {
            // While loading, the list panel is INVISIBLE rather than GONE, so the layout keeps its
            // space and does not jump when the data arrives.
            if (isEmpty) {
                progressBar.visibility = View.VISIBLE
                middlePanel.visibility = View.INVISIBLE
            } else {
                progressBar.visibility = View.INVISIBLE
                middlePanel.visibility = View.VISIBLE
            }
        }
    }

    private fun onAppsLoaded(packages: List<CommLockInfo>) {
        Log.d("AL_Main", "onSuccessAppInfo")
        // Replaces the adapter's whole list with each new result from the view model.
        mainAdapter.submitList(packages)
    }
}
