/*
 * Routes app-lock startup. It starts AppLockService when the lock is enabled but not running.
 * Without usage access it sends the user to the permission-granting screen; after first use it
 * goes to AppLockMainActivity; on first use it goes through the overlay-permission request to
 * first-time pattern creation. All routing runs from initListeners, and the routing paths close
 * the splash with finish. SystemActivitiesWatchingService is started just before the overlay
 * settings screen opens and is stopped when that result returns.
 */
package com.rc.features.applock.ui.activities.main

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.View
import android.util.Log
import ui.base.BaseActivity
import app.lock.LockSettings
import app.lock.OverlayPermissionChecker as OverlayPermission
import app.lock.AppUsageHelper as UsageAccessHelper
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.services.SystemActivitiesWatchingService
import com.rc.features.applock.ui.activities.patterncreation.AppLockCreateNewPatternActivity
import com.rc.features.applock.ui.activities.permission.AppLockPermissionGrantingActivity
import app.dialog.ButtonDialog
import app.viewbinding.SplashLayoutBinding
import app.applock.loader.ServiceHelper

class SplashActivity : BaseActivity() {

    private var settings: LockSettings? = null
    private lateinit var binding: SplashLayoutBinding

    override fun getContentView(): View {
        binding = SplashLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        settings = LockSettings(this)
        // The service starts only when the stored lock state is on and ServiceHelper reports it is
        // not already running, which avoids starting it twice.
        val shouldStart = settings!!.getAppLockState()

        if (shouldStart && !ServiceHelper.getInstance().with(this).isServiceRunning(
                AppLockService::class.java
            )
        ) {
            ServiceHelper.getInstance().with(this).startService(AppLockService::class.java)
        }

        if (hasUsageAccess()) {
            // First use goes through overlay permission and pattern setup, while later launches go
            // straight to the main screen.
            if (settings == null || settings!!.isFirstUse) {
                requestOverlayPermissionOrContinue()
            } else {
                startActivity(Intent(this@SplashActivity, AppLockMainActivity::class.java))
                finish()
            }
        } else {
            startActivity(
                Intent(
                    this@SplashActivity,
                    AppLockPermissionGrantingActivity::class.java
                )
            )
            finish()
        }
    }

    private fun hasUsageAccess(): Boolean {
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        // Access needs both helper approval and an app-op mode of exactly MODE_ALLOWED.
        // checkOpNoThrow returns the mode instead of throwing, and modes such as MODE_DEFAULT
        // count as not granted.
        return UsageAccessHelper.canOpenUsageSettings(this)
                && appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    private fun requestOverlayPermissionOrContinue() {
        val helper = OverlayPermission
        // The dialog appears only when the permission is missing and the helper allows asking. If
        // the permission is already granted or cannot be asked for, setup continues straight to
        // pattern creation.
        if (!helper.isOverlayPermissionGranted(this) && helper.canAskForPermission(this)) {
            val alert = ButtonDialog(this)
            alert.show()
            alert.setListener { openOverlayPermissionSettings() }
        } else {
            openPatternCreation()
        }
    }

    @Suppress("DEPRECATION")
    private fun openOverlayPermissionSettings() {
        // The watching service runs until the user returns from the overlay-permission screen.
        SystemActivitiesWatchingService.guideAllowed = true
        startService(Intent(this, SystemActivitiesWatchingService::class.java))
        // The package URI opens the settings screen on this app's own entry, and the request code
        // routes the result back into onActivityResult.
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
            REQUEST_OVERLAY_PERMISSION
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            // The grant is read from the permission state itself rather than from resultCode.
            // Without the grant, the splash closes without creating a pattern.
            stopService(Intent(this, SystemActivitiesWatchingService::class.java))
            if (OverlayPermission.isOverlayPermissionGranted(this)) {
                openPatternCreation()
            } else {
                Log.d("AppLock", "Permission denied")
                finish()
            }
        }

        if (requestCode == REQUEST_PATTERN_CREATION) {
            openPatternCreation()
        }
    }

    private fun openPatternCreation() {
        val intent = Intent(this@SplashActivity, AppLockCreateNewPatternActivity::class.java)
        // The extra marks the pattern screen as first-time creation, and finish removes the splash
        // from the back stack.
        intent.putExtra(
            "create_new_pattern_form",
            "create_pattern_first_time"
        )
        startActivity(intent)
        finish()
    }

    companion object {
        private const val REQUEST_OVERLAY_PERMISSION = 1
        private const val REQUEST_PATTERN_CREATION = 3
    }
}
