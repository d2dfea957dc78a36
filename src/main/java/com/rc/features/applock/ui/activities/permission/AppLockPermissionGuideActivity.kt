package com.rc.features.applock.ui.activities.permission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rc.features.applock.services.SystemActivitiesWatchingService
import com.talrolor.fox.R

/**
 * Shown over the system's usage-access screen: tells the user which switch to turn on. A tap
 * closes it and pauses the watching service's guide, so it does not come straight back.
 */
class AppLockPermissionGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.applock_permission_guide)
        findViewById<android.view.View>(R.id.guideText).setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        SystemActivitiesWatchingService.suspendGuide()
        finish()
    }
}
