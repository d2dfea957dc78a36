package com.rc.features.notificationmanager.ui

import adservice.AdService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import app.notifications.NotificationClearViewModel
import app.res.StartupModule
import app.views.ProgressScreenBinding
import com.rc.features.notificationmanager.R
import config.AppConfig
import finalscreen.FinalScreenBuilder

/**
 * Clears the checked (flagged) notifications: deletes them and fixes each app's count, runs the
 * progress arc for a time that grows with the count, then shows the final screen. A large clear
 * (the view model's largeProgressDone) shows the interstitial first.
 */
class NotificationManagerClearActivity : AppCompatActivity(), NativeAdReadyCallback {

    private lateinit var binding: ProgressScreenBinding
    private lateinit var viewModel: NotificationClearViewModel
    private var adService: AdService? = null
    private var cleared = 0
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        adService = AdService(this, true)

        viewModel = ViewModelProvider(this).get(NotificationClearViewModel::class.java)
        viewModel.notifications.observe(this) { items ->
            // Only the first list is cleared; the deletion itself makes the query emit again.
            if (!started) {
                started = true
                cleared = items.size
                viewModel.deleteItems(items)
                viewModel.loadingDelete(items.size)
            }
        }
        viewModel.progress.observe(this) { binding.circularProgress.progress = it ?: 0 }
        viewModel.largeProgressDone.observe(this) { done ->
            if (done == true) {
                adService?.showInterstitial("notification_manager", AppConfig.get(), "NotificationManager_ClearInterstitial")
            }
        }
        viewModel.smallProgressDone.observe(this) { done -> if (done == true) showFinalScreen() }
        viewModel.updateNotifDelete("")
    }

    override fun onNativeAdUpdated(info: ExtendedAdInfo) {
        showFinalScreen()
    }

    private fun showFinalScreen() {
        FinalScreenBuilder(
            applicationContext,
            StartupModule.cachedValue ?: "",
            "notification_manager",
            getString(R.string.notification_manager_title),
            getString(R.string.notification_manager_cleared, cleared),
            "cleaned",
            "NotificationManager_BannerMedium"
        ).show()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        adService?.release()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, NotificationManagerClearActivity::class.java)
    }
}
