package com.rc.features.applock.ui.activities.permission

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.lock.AppUsageHelper
import com.rc.features.applock.services.SystemActivitiesWatchingService
import com.rc.features.applock.ui.activities.main.SplashActivity
import com.talrolor.fox.R

/**
 * Asks for usage access, which the lock needs to see the app in front. Once it is granted the
 * splash screen routes on; without it the screen stays.
 */
class AppLockPermissionGrantingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.applock_permission_granting)
        findViewById<android.view.View>(R.id.grantButton).setOnClickListener {
            // The watching service shows the guide over the usage-access screen until the user returns.
            SystemActivitiesWatchingService.guideAllowed = true
            startService(Intent(this, SystemActivitiesWatchingService::class.java))
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_ACCESS)
        }
        findViewById<android.view.View>(R.id.closeButton).setOnClickListener { finish() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stopService(Intent(this, SystemActivitiesWatchingService::class.java))
        if (requestCode == REQUEST_USAGE_ACCESS && AppUsageHelper.hasUsageStatsPermission(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    companion object {
        private const val REQUEST_USAGE_ACCESS = 1
    }
}
