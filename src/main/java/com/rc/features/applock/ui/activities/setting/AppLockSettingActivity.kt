/*
 * Runs the app lock settings screen, which stores its choices in LockSettings. Two switches turn
 * app locking on or off and set the auto-screen option; the app lock switch also restarts or stops
 * AppLockService. One row opens pattern creation with request code 3, and another opens
 * AutoLockDialog for the auto-lock delay. The chosen delay comes back as a broadcast with action
 * "on_item_click_action", which TimeSelectReceiver saves while updating the label and closing the
 * dialog. initViews creates prefs, the dialog and the receiver, and the dialog-related code
 * asserts they already exist; onDestroy unregisters the receiver.
 */
package com.rc.features.applock.ui.activities.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.applock.AppLockModule
import app.applock.ArrayIds
import app.applock.StringResIds
import app.applock.ViewIds
import app.applock.loader.ServiceHelper
import app.dialog.AutoLockDialog
import app.lock.LockSettings
import app.lock.ToastHelper
import app.viewbinding.AppLockSettingBinding
import com.rc.features.applock.models.LockAutoTime
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.patterncreation.AppLockCreateNewPatternActivity
import ui.base.BaseActivity

internal class AppLockSettingActivity : BaseActivity(),
    View.OnClickListener, DialogInterface.OnDismissListener, CompoundButton.OnCheckedChangeListener {

    companion object

    private lateinit var binding: AppLockSettingBinding
    private var timePickerDialog: AutoLockDialog? = null

    /**
     * Null until initViews runs; every use goes through ?., so earlier writes are skipped rather
     * than failing.
     */
    private var prefs: LockSettings? = null
    private var receiver: TimeSelectReceiver? = null

    override fun getContentView(): View {
        binding = AppLockSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListeners() {
        binding.appLockSwitch.setOnCheckedChangeListener(this)
        binding.autoScreenSwitch.setOnCheckedChangeListener(this)
        binding.lockPatternItem.setOnClickListener(this)
        binding.lockTimeItem.setOnClickListener(this)
        binding.closeButton.setOnClickListener { onCloseClick() }
        
        // Setup Pro button
        initProButton()
    }

    override fun initViews() {
        receiver = TimeSelectReceiver()
        prefs = LockSettings(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("on_item_click_action")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(
            this,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // One dialog instance is reused for every open; its dismiss listener is this activity's
        // empty onDismiss.
        timePickerDialog = AutoLockDialog(this, "")
        timePickerDialog!!.setOnDismissListener(this)
        binding.appLockSwitch.setChecked(prefs?.getAppLockState() ?: false)
        binding.autoScreenSwitch.setChecked(prefs?.getLockAutoScreen() ?: false)
        // "immediately" is a stored key. It is shown using the last localized entry of
        // lockTimeArray (the one AutoLockDialog pairs with no delay) rather than the raw string.
        if (prefs?.getLockApartTitle() == "immediately") {
            val resources = resources
            val array =
                resources.getStringArray(ArrayIds.lockTimeArray)
            binding.lockTimeText.text = array.last()
        } else {
            binding.lockTimeText.text = prefs?.getLockApartTitle()
        }
    }

    override fun restoreState(savedState: Bundle?) {}

    private fun onCloseClick() {
        finish()
    }
    
    /**
     * Initialize Pro button
     */
    private fun initProButton() {
        binding.proButton.setOnClickListener { onProClick() }
        refreshProVisibility()
    }
    
    /**
     * Handle Pro button click  
     */
    private fun onProClick() {
        val proGate = AppLockModule.callback
        // When no callback is registered nothing happens; otherwise visibility is re-checked once
        // the request reports back.
        proGate?.requestPermission(this, "pro") {
            refreshProVisibility()
        }
    }
    
    /**
     * Refresh Pro button visibility based on Pro status
     */
    fun refreshProVisibility() {
        val proGate = AppLockModule.callback
        val isPro = proGate?.hasPermission(this)
        // The button shows only when hasPermission returns false. With no callback registered,
        // isPro is null and the button stays hidden.
        binding.proButton.visibility = if (isPro == false) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 matches the one used when opening pattern creation in onClick; a
        // cancelled result shows no toast.
        if (resultCode == RESULT_OK && requestCode == 3) {
            ToastHelper.show(getString(StringResIds.patternSaved))
        }
    }


    override fun onDismiss(dialogInterface: DialogInterface) {}

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean
    ) {
        val view = buttonView.id
        if (view == ViewIds.appLockSwitch) {
            prefs?.setAppLockState(isChecked)
            if (isChecked) {
                // Stopping before starting restarts the service even if it is already running, and
                // then the helper binds to it.
                ServiceHelper.getInstance().with(this).stopService(AppLockService::class.java)
                ServiceHelper.getInstance().with(this).startService(AppLockService::class.java)
                ServiceHelper.getInstance().with(this).bind()
            } else {
                ServiceHelper.getInstance().with(this).stopService(AppLockService::class.java)
                ServiceHelper.getInstance().with(this).unbind()
            }
        } else if (view == ViewIds.autoScreenSwitch) {
            // Only the stored flag changes; no service call is made for this switch.
            prefs?.setLockAutoScreen(isChecked)
        }
    }


    override fun onClick(view: View) {
        val id = view.id
        if (id == ViewIds.lockPatternItem) {
            val intent =
                Intent(this, AppLockCreateNewPatternActivity::class.java)
            intent.putExtra("create_new_pattern_form", "create_pattern_setting")
            startActivityForResult(intent, 3)
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            return
        }
        if (id == ViewIds.lockTimeItem) {
            // A missing title falls back to "immediately", the same key initViews shows as the
            // last lockTimeArray entry.
            val title: String = prefs?.getLockApartTitle() ?: "immediately"
            timePickerDialog!!.setSelectedTime(title)
            timePickerDialog!!.show()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews, so the receiver is registered for exactly the
        // activity's lifetime.
        unregisterReceiver(receiver)
    }

    private inner class TimeSelectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "on_item_click_action") {
                val item: LockAutoTime =
                    intent.getParcelableExtra("info")!!
                val last: Boolean =
                    intent.getBooleanExtra("isLast", true)
                val prefs: LockSettings? = prefs
                // The last entry stores a delay of 0 and turns the auto-screen-time flag off. Any
                // other entry stores its lockTime, for example 30000 stays 30000, and turns the
                // flag on. In both cases item.packageName becomes the saved title and the label
                // text.
                if (last) {
                    binding.lockTimeText.text = item.packageName
                    prefs?.setLockApartTitle(item.packageName!!)
                    prefs?.setLockApartMilliseconds(0L)
                    prefs?.setLockAutoScreenTime(false)
                } else {
                    binding.lockTimeText.text = item.packageName
                    prefs?.setLockApartTitle(item.packageName!!)
                    prefs?.setLockApartMilliseconds(item.lockTime)
                    prefs?.setLockAutoScreenTime(true)
                }
                // The dialog closes after every handled selection, so each choice needs a fresh
                // click on the lock time row.
                timePickerDialog!!.dismiss()
            }
        }
    }
}
