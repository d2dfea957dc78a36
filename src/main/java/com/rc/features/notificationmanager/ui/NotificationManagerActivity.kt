/*
 * Runs the notification manager screen. onBindingReady registers view-model observers and then
 * wires the two banners. The observers keep a footer count in step with the notification list and
 * push per-package counts once while the listening flag is set. They also trim the view model's
 * app list and start or stop NotificationViewService, depending on whether any app is enabled. The
 * top banner starts a permission flow through two result launchers whose callbacks hide or show
 * it. Back navigation can jump to an activity whose class name is cached in
 * NotificationManagerConfig.
 */
package com.rc.features.notificationmanager.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.res.StartupModule as NotificationManagerConfig
import com.rc.features.notificationmanager.R
import ui.base2.BaseActivity
import app.views.CoordinatorViewBinding as NotificationManagerActivityBinding
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile
import app.notify.NotificationHelper as WasteSettings
import com.rc.features.notificationmanager.service.NotificationViewService
import app.notifications.NotificationManagerViewModel

class NotificationManagerActivity : BaseActivity<NotificationManagerActivityBinding>(), DetailNotificationDialog.Listener {
    /**
     * This holds the size of the last notifResult list. Zero hides the footer and makes its click
     * do nothing.
     */
    private var notificationCount: Int = 0
    /**
     * When true, a back press takes the default path even if a return class name is cached.
     */
    private var skipExternalReturn = false
    /**
     * Starts true, so the first notifCountResult emission is grouped and sent. The observer then
     * clears it, so later emissions are ignored until setListening(true) is called.
     */
    private var listening: Boolean = true
    private var pendingAction: Boolean = false
    private var query: String = ""
    private var packageFilter: String = ""
    private var selectedPosition: Int? = null
    private var sortOrder: String = ""
    /**
     * Both launchers are created as property initializers, during construction. The Activity
     * Result API requires registration before the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String>? =
        WasteSettings.registerPermissionLauncher(this) { granted -> onPermissionResult(granted) }
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result -> onSettingsResult(result) }
    private lateinit var detailDialog: DetailNotificationDialog
    private lateinit var viewModel: NotificationManagerViewModel

    // The permission banner is shown only while notifications are not allowed.
    private fun onNotificationPermissionResult(enabled: Boolean) {
        binding.topLayout.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * If a rationale should be shown, only the banner is revealed. Otherwise the system
     * notification settings for this package are opened, and onSettingsResult re-checks the state
     * when the user returns.
     */
    private fun openNotificationSettings(shouldShowRationale: Boolean) {
        if (shouldShowRationale) {
            onNotificationPermissionResult(false)
        } else {
            settingsLauncher.launch(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            })
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        // A grant hides the banner. A denial asks the framework whether a rationale should be
        // shown for POST_NOTIFICATIONS before choosing the next step.
        if (granted) onNotificationPermissionResult(true) else openNotificationSettings(this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS"))
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The result code is ignored, and the current enabled state is queried again instead.
        onNotificationPermissionResult(WasteSettings.isNotificationEnabled(this))
    }

    override val bindingInflater: (LayoutInflater) -> NotificationManagerActivityBinding get() = NotificationManagerActivityBinding::inflate

    override fun getStatusBarColorRes(): Int = 0

    override fun onBindingReady(binding: NotificationManagerActivityBinding) {
        setupObservers()
        setupButtons()
    }

    private val tag = "NM-Activity"

    private fun setupObservers() {
        // Scoping the view model to this activity keeps it across configuration changes.
        // setupObservers must run before any code that reads viewModel.
        viewModel = ViewModelProvider(this).get(NotificationManagerViewModel::class.java)
        viewModel.notifResult.observe(this) { data ->
            setNotificationCount(data.count())
            refreshCountBadge()
        }
        viewModel.notifCountResult.observe(this) { result ->
            if (isListening()) {
                val data = result
                // The linked map keeps packages in first-seen order. For example, items from
                // packages a, b, a give the updates a=2 and then b=1.
                val grouped = linkedMapOf<String, MutableList<NotificationFile>>()
                for (item in data) {
                    grouped.getOrPut(item.packageName) { mutableListOf() }.add(item)
                }
                for ((key, list) in grouped) {
                    viewModel.updateCountByPackage(key, list.size)
                }
                setListening(false)
            }
        }
        viewModel.appResult.observe(this) { data ->
            Log.d(tag, "${data}")
            // For each app in data, only the first appFiles entry with the same package name is
            // removed. The entries left are packages not present in this emission.
            for (i in data) {
                val iData = viewModel.appFiles.filter {
                    it.packageName == i.packageName
                }
                if (iData.isNotEmpty()) {
                    viewModel.appFiles.remove(iData[0])
                }
            }
            // More notification data is added only while loading is true and some appFiles entries
            // are still unmatched.
            if (viewModel.loading.value == true) {
                if (viewModel.appFiles.size != 0) {
                    viewModel.addDataNotif()
                }
            }
            val filtered: List<NotificationAppFile> = data.filter {
                it.isEnabled
            }
            // An empty data list counts as no enabled apps, so interception is turned off and the
            // service is stopped.
            if (filtered.isEmpty()) {
                Log.d(tag, "service off")
                delegate?.setInterceptAny(false)
                stopService(Intent(this, NotificationViewService::class.java).apply {
                    action = "OnStopServiceNotificationView"
                })
            } else {
                Log.d(tag, "service on")
                delegate?.setInterceptAny(true)
                startService(Intent(this, NotificationViewService::class.java).apply {
                    action = "OnStartServiceNotificationView"
                })
            }
        }

        viewModel.loading.observe(
            this
        ) {
            // Each time loading becomes true, the app filter is reset to an empty string.
            if (it) {
                viewModel.setFilterApp("")
            }
        }
        viewModel.loadData()
        viewModel.updateNotifCount("")
        viewModel.updateNotifDelete("")
    }

    private fun refreshCountBadge() {
        if (notificationCount == 0) {
            binding.bottomLayout.visibility = View.GONE
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.bottomLayout.setBackgroundResource(R.color.red_500)
            binding.footerText.text = getString(R.string.notification_count, notificationCount.toString())
        }
    }

    fun setupButtons() {
        // If the enabled check throws, the banner is hidden rather than left in its layout
        // default.
        try {
            binding.topLayout.visibility =
                if (WasteSettings.isNotificationEnabled(this@NotificationManagerActivity)) View.GONE else View.VISIBLE
        } catch (_: Exception) {
            binding.topLayout.visibility = View.GONE
        }
        binding.topLayout.setOnClickListener {
            WasteSettings.requestNotificationPermission(
                this@NotificationManagerActivity,
                permissionLauncher,
                settingsLauncher,
                this::onNotificationPermissionResult
            )
        }
        binding.bottomLayout.setOnClickListener {
            // Opens the clear screen only when at least one notification is counted.
            if (notificationCount != 0) {
                startActivity(NotificationManagerClearActivity.createIntent(this@NotificationManagerActivity))
            }
        }
    }

    fun setNotificationCount(count: Int) { notificationCount = count }

    override fun onBackPressed() {
        val config = NotificationManagerConfig
        // When a class name is cached, it is launched as a fresh task that clears the current one,
        // and this activity finishes. Any exception falls back to the default back behavior.
        when (config.cachedValue) {
            null -> super.onBackPressed()
            else -> {
                if (!skipExternalReturn) {
                    try {
                        val returnIntent = Intent().apply {
                            setClassName(applicationContext, config.cachedValue!!)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        startActivity(returnIntent)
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
    }

    fun setSkipExternalReturn(skip: Boolean) { skipExternalReturn = skip }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed, so the cached-return logic applies
        // to it as well.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showDetailDialog(position: Int, threeNotif: String) {
        // A new dialog is built on every call, and the field holds only the most recent one.
        detailDialog = DetailNotificationDialog.Companion.newInstance(position, threeNotif)
        detailDialog.setListener(this)
        detailDialog.show(supportFragmentManager, "TasDetailDialog")
    }

    fun setListening(listening: Boolean) {
        this.listening = listening
    }

    /**
     * Finishing and relaunching with the same intent recreates the screen when it is returned to.
     * Fields such as listening reset to their initial values, and setupObservers runs again.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
        startActivity(intent)
    }

    fun isListening(): Boolean = listening

    fun setPendingAction(pendingAction: Boolean) { this.pendingAction = pendingAction }

    fun isPendingAction(): Boolean = pendingAction

    fun setQuery(query: String) { this@NotificationManagerActivity.query = query }

    fun getQuery(): String = query

    fun setPackageFilter(packageFilter: String) { this@NotificationManagerActivity.packageFilter = packageFilter }

    fun getPackageFilter(): String = packageFilter

    fun setSelectedPosition(selectedPosition: Int?) { this@NotificationManagerActivity.selectedPosition = selectedPosition }

    fun getSelectedPosition(): Int? = selectedPosition

    fun setSortOrder(sortOrder: String) { this@NotificationManagerActivity.sortOrder = sortOrder }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a context that is not an
         * activity.
         */
        fun createIntent(context: Context): Intent = Intent(context, NotificationManagerActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
