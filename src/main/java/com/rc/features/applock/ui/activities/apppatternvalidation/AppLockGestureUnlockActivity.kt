/*
 * Shows a pattern screen for a locked app and, once the pattern is accepted, either reopens the
 * app-lock main screen or records the unlock and lets the locked app through. initViews reads the
 * target package and a caller tag from the intent extras, creates the view model and observes it,
 * fills in the app icon and label, hooks up the pattern view, and registers a receiver that closes
 * the screen on a finish broadcast. Each completed pattern goes to the view model, whose state
 * changes update the subtitle and, on success, trigger navigateAfterUnlock. The caller tag
 * lockFrom decides both what success does and what Back does.
 */
package com.rc.features.applock.ui.activities.apppatternvalidation

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.applock.AppLockModule
import app.applock.StringResIds
import app.applock.data.AppLockRepository
import scan.ScanState
import app.lock.AppUsageHelper
import app.lock.LockSettings
import app.viewbinding.PatternDialogBinding
import app.viewmodel3.PatternViewModel
import com.itsxtt.patternlock.PatternLockView
import com.rc.features.applock.ui.activities.main.AppLockMainActivity
import com.safedk.android.utils.Logger
import ui.base.BaseActivity

class AppLockGestureUnlockActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: PatternDialogBinding
    private var appIcon: Drawable? = null
    private var appInfo: ApplicationInfo? = null
    private var appLabel: String? = null
    private var finishReceiver: FinishReceiver? = null
    private var lockFrom: String? = null
    private var lockPackageName: String? = null
    private var lockRepository: AppLockRepository? = null
    /**
     * True while Back is sending the user home, so onPause does not pull the task forward;
     * onResume clears it.
     */
    private var leavingHome = false
    lateinit var viewModel: PatternViewModel

    /**
     * Closes this screen when a finish_unlock_this_app broadcast arrives; it is registered in
     * initViews and unregistered in onDestroy.
     */
    private inner class FinishReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "finish_unlock_this_app") {
                finish()
            }
        }
    }

    private fun loadAppInfo() {
        try {
            // lockPackageName must already be set from the intent extras; the catch handles only a
            // package the manager cannot find.
            appInfo = packageManager.getApplicationInfo(lockPackageName!!, PackageManager.GET_UNINSTALLED_PACKAGES)
            appInfo?.let { info ->
                appIcon = packageManager.getApplicationIcon(info)
                appLabel = packageManager.getApplicationLabel(info).toString()
                binding.imageThird.setImageDrawable(appIcon)
                binding.patternTitle.text = appLabel
                binding.subTitle.text = getString(StringResIds.unlockPatternHint)
                packageManager.getApplicationIcon(info)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun setupPatternLock() {
        binding.patternLock.setOnPatternListener(object : PatternLockView.OnPatternListener {
            override fun onComplete(ids: ArrayList<Int>): Boolean {
                // The selected cell ids become their list text, for example [0, 1, 2], and the
                // view model's verdict is handed back to the pattern view.
                return viewModel.checkPattern(ids.toString())
            }

            override fun onStarted() {
                super.onStarted()
            }

            override fun onProgress(ids: ArrayList<Int>) {
                super.onProgress(ids)
            }
        })

        // The first image serves as a back button and follows the same caller-dependent rules as
        // the system Back key.
        binding.imageFirst.setOnClickListener { View -> onBackPressed() }
    }

    private fun setupProButton() {
        // Asks the module callback for the pro permission and recomputes the button's visibility
        // when the callback reports back; with no callback set, nothing happens.
        binding.imageFourth.setOnClickListener { view ->
            val gate = AppLockModule.callback
            gate?.requestPermission(this@AppLockGestureUnlockActivity, "pro") {
                updateProButtonVisibility()
            }
        }
        updateProButtonVisibility()
    }

    private fun observeViewModel() {
        // The view model is created here, so this must run before setupPatternLock, whose listener
        // calls checkPattern.
        viewModel = ViewModelProvider(this)[PatternViewModel::class.java]
        viewModel.state.observe(this) { state ->
            if (state != null) {
                when (state) {
                    ScanState.INITIALIZE -> binding.subTitle.text = getString(state.stringResId)
                    // Only SUCCESS navigates; the other handled states just show the state's
                    // string as the subtitle.
                    ScanState.SUCCESS -> {
                        binding.subTitle.text = getString(state.stringResId)
                        navigateAfterUnlock()
                    }

                    ScanState.ERROR -> binding.subTitle.text =
                        getString(state.stringResId)

                    else -> {}
                }
            }
        }
    }

    private fun navigateAfterUnlock() {
        // equals on a nullable String is null-safe in Kotlin, so a missing lock_from extra falls
        // through to the else branch.
        if (lockFrom.equals("lock_from_lock_main_activity")) {
            val intent = Intent(this, AppLockMainActivity::class.java)
            safeStartActivity(this, intent)
            finish()
        } else {
            val settings= LockSettings(this)
            // The unlock time and package are saved in settings and then broadcast as
            // UNLOCK_ACTION with the same pair of values, so receivers can tell which package was
            // just unlocked and when.
            settings.setLockCurrMilliseconds( System.currentTimeMillis())
            settings.setLastLoadPackageName(lockPackageName)
            val intent = Intent("UNLOCK_ACTION")
            // Limits delivery to receivers inside this app's own package.
            intent.setPackage(packageName)
            intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis())
            intent.putExtra("LOCK_SERVICE_LASTAPP", lockPackageName)
            sendBroadcast(intent)
            lockRepository!!.markUnlocked(lockPackageName)
            finish()
        }
    }

    override fun getContentView(): View {
        binding = PatternDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        lockPackageName = intent.getStringExtra("lock_package_name")
        lockFrom = intent.getStringExtra("lock_from")
        lockRepository = AppLockRepository(this)
        observeViewModel()
        loadAppInfo()
        setupPatternLock()
        finishReceiver = FinishReceiver()
        val filter = IntentFilter()
        filter.addAction("finish_unlock_this_app")
        // From API 33 the platform call takes the export flag directly, while older versions go
        // through ContextCompat; both keep the receiver unexported, so other apps cannot send it
        // the finish action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, finishReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun initListeners() {
        setupProButton()
    }

    override fun restoreState(bundle: Bundle?) {

    }

    override fun onClick(view: View) {

    }

    override fun onBackPressed() {
        // From lock_from_finish, Back goes home and sets leavingHome so onPause leaves the task
        // alone; from the main screen it just closes; any other caller gets the main screen opened
        // while this one stays.
        if (lockFrom == "lock_from_finish") {
            leavingHome = true
            AppUsageHelper.goHome(this)
        } else if (lockFrom == "lock_from_lock_main_activity") {
            finish()
        } else {
            safeStartActivity(this, Intent(this, AppLockMainActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Brings this task straight back to the front when the screen is paused, unless it is
        // finishing or going home.
        if (!isFinishing && !leavingHome) {
            (applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).moveTaskToFront(taskId, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on return, so a later pause pulls the task forward again.
        leavingHome = false
    }


    /**
     * A null result means no callback is registered, so the button is hidden; otherwise it shows
     * only while the permission is missing.
     */
    fun updateProButtonVisibility() {
        val gate = AppLockModule.callback
        val hasPermission = gate?.hasPermission(this)
        if (hasPermission != null) {
            binding.imageFourth.visibility = if (!hasPermission) View.VISIBLE else View.GONE
        } else {
            binding.imageFourth.visibility = View.GONE
        }
    }

    companion object {
        // Logs the call, then starts the activity; a null intent is ignored.
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
