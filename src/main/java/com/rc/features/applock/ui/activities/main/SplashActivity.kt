package com.rc.features.applock.ui.activities.main

import android.app.AppOpsManager
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.View
import bb.BaseActivity
import cb.AppLogger
import cb.LockSettings
import cb.OverlayPermission
import cb.UsageAccessHelper
import com.rc.features.applock.services.AppLockService
import com.rc.features.applock.ui.activities.patterncreation.AppLockCreateNewPatternActivity
import com.rc.features.applock.ui.activities.permission.AppLockPermissionGrantingActivity
import app.dialog.ButtonDialog
import app.viewbinding.SplashLayoutBinding
import sa.ServiceHelper

class SplashActivity : BaseActivity() {

    private var settings: LockSettings? = null
    private lateinit var binding: SplashLayoutBinding

    override fun createContentView(): View {
        binding = SplashLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onInitViews() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    /**
     * The service is started before routing, whichever screen comes next.
     */
    override fun routeToNextScreen() {
        settings = LockSettings(this)
        val shouldStart = settings!!.shouldStartService()

        if (shouldStart && !ServiceHelper.get().forContext(this).isRunning(
                AppLockService::class.java
            )
        ) {
            ServiceHelper.get().forContext(this).start(AppLockService::class.java)
        }

        if (hasUsageAccess()) {
            // needsSetup means pattern creation is still pending, so the main screen is skipped.
            if (settings == null || settings!!.needsSetup()) {
                requestUsageAccessOrContinue()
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
        // Usage access counts only when the helper reports support and the app-op mode is exactly
        // MODE_ALLOWED; default or ignored modes are treated as not granted.
        return UsageAccessHelper.isSupported(this)
                && appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    private fun requestUsageAccessOrContinue() {
        val helper = OverlayPermission
        // The dialog appears only when the overlay permission is missing and may still be asked
        // for; otherwise setup goes straight to pattern creation.
        if (!helper.hasPermission(this) && helper.canAskForPermission(this)) {
            val alert = ButtonDialog(this)
            alert.show()
            alert.setListener { openUsageAccessSettings() }
        } else {
            openPatternCreation()
        }
    }

    @Suppress("DEPRECATION")
    private fun openUsageAccessSettings() {
        startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_ACCESS)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_USAGE_ACCESS) {
            // The overlay permission, not usage access, decides whether setup continues after
            // returning from the settings screen.
            if (OverlayPermission.hasPermission(this)) {
                openPatternCreation()
            } else {
                AppLogger.log("Permission denied")
                finish()
            }
        }

        // This request code leads back into pattern creation again.
        if (requestCode == REQUEST_PATTERN_CREATION) {
            openPatternCreation()
        }
    }

    private fun openPatternCreation() {
        val intent = Intent(this@SplashActivity, AppLockCreateNewPatternActivity::class.java)
        // This extra tells the pattern screen it is the first-time creation flow.
        intent.putExtra(
            "create_new_pattern_form",
            "create_pattern_first_time"
        )
        startActivity(intent)
        finish()
    }

    companion object {
        private const val REQUEST_USAGE_ACCESS = 1
        private const val REQUEST_PATTERN_CREATION = 3
    }
}
