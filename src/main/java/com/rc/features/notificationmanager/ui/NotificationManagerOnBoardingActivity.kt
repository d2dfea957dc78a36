package com.rc.features.notificationmanager.ui

import adservice.AdService
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import com.rc.features.notificationmanager.R
import config.AppConfig
import notification.NotificationAccessChecker

/**
 * Hosts the three onboarding pages (first → second → third) shown while the app has no
 * notification access. The last page asks for the interstitial; when it closes, the system's
 * notification-access settings open, and on coming back with access granted the manager opens.
 */
class NotificationManagerOnBoardingActivity : AppCompatActivity(), NativeAdReadyCallback {

    private var adService: AdService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_manager_onboarding_activity)
        adService = AdService(this, true)
    }

    /** Called by the third page. */
    fun showInterstitialAd() {
        adService?.showInterstitial(
            "notification_manager",
            AppConfig.get(),
            "NotificationManager_OnBoardingInterstitial"
        )
    }

    override fun onNativeAdUpdated(info: ExtendedAdInfo) {
        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    override fun onRestart() {
        super.onRestart()
        if (NotificationAccessChecker.isNotificationListenerEnabled(this)) {
            startActivity(Intent(this, NotificationManagerActivity::class.java))
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        adService?.release()
    }
}
