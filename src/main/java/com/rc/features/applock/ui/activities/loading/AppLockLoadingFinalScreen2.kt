/*
 * Runs a timed loading screen. A worker thread counts the progress bar up to 100, and the
 * main-thread handler redraws the bar, the percentage text and a rotating icon. The same handler
 * fires an interstitial ten seconds after onCreate. A medium-rectangle banner is added to the
 * container when BannerAdManager delivers it, and the toolbar pro button follows the gate in
 * AppLockModule.callback. A native-ad update opens the final screen, as in
 * AppLockLoadingFinalScreen.
 */
package com.rc.features.applock.ui.activities.loading

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import config.AppConfig
import finalscreen.FinalScreenBuilder
import oa.AppDrawables
import app.applock.AppLockFeature
import app.applock.ActivityTracker
import oa.FinalScreenStyle
import app.applock.AppLockModule
import oa.R
import app.viewbinding.ToolbarProgressBinding
import java.util.Random

class AppLockLoadingFinalScreen2 : AppCompatActivity(), NativeAdReadyCallback {

    private lateinit var binding: ToolbarProgressBinding
    private lateinit var adService: AdService
    private var progress = 0
    private val logTag = "AppLock-AppLockLoadingFinalScreen2"
    private var iconCycleCount = 0
    /**
     * The handler uses the looper of the thread that constructs the activity, so posted work runs
     * on the main thread, where views may be touched.
     */
    private val handler = Handler()

    private fun scheduleInterstitialAd() {
        adService = AdService(this, true)
        try {
            // The 10000 ms delay equals a full progress run from 0: 100 steps of 100 ms each.
            handler.postDelayed({ showInterstitialAd() }, 10000)
        } catch (ignored: Exception) {
        }
    }

    private fun showInterstitialAd() {
        adService.showInterstitial(
            "app_lock",
            AppConfig.get(),
            "AppLockApply_Interstitial"
        )
    }

    private fun loadBannerAd() {
        BannerAdManager(
            this@AppLockLoadingFinalScreen2,
            logTag,
            resources.getColor(FinalScreenStyle.backgroundColor),
            AdSize.MEDIUM_RECTANGLE,
            "app_lock_banner_loading",
            AppConfig.get(),
            "AppLockMain_Banner"
        ) { bannerAd: AdView? -> addBannerView(bannerAd) }
    }

    private fun addBannerView(bannerView: AdView?) {
        // A null banner leaves the container untouched.
        if (bannerView == null) return
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        binding.container.addView(bannerView, params)
        bannerView.visibility = View.VISIBLE
    }

    private fun setupProButton() {
        binding.toolbarIcon.setOnClickListener { v: View -> onProButtonClicked(v) }
        updateProButtonVisibility()
    }

    private fun onProButtonClicked(view: View?) {
        val proGate = AppLockModule.callback
        // With no callback registered, nothing happens. Otherwise the lambda lets the gate refresh
        // the button after its permission flow.
        proGate?.requestPermission(
            this@AppLockLoadingFinalScreen2,
            "pro"
        ) { updateProButtonVisibility() }
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        // supportActionBar is non-null here because setSupportActionBar has just been given the
        // toolbar.
        supportActionBar!!.setHomeAsUpIndicator(AppDrawables.homeIcon)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarProgressBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        // This call must follow setContentView, because the animation reads the progress bar from
        // binding.
        startProgressAnimation()
        setupActionBar()
        scheduleInterstitialAd()
        loadBannerAd()
        setupProButton()
    }

    private fun startProgressAnimation() {
        // Counting resumes from the bar's current value rather than from a fixed 0.
        progress = binding.progressBar.getProgress()
        Thread({ this.runProgressLoop() }).start()
    }

    private fun runProgressLoop() {
        while (true) {
            // The loop stops once progress reaches 100. Each pass adds 1 and sleeps 100 ms, so a
            // run from 0 takes about ten seconds.
            if (!(progress < 100)) break
            // The view update is posted to the handler because this loop runs off the main thread.
            progress++

            handler.post { updateProgressUi() }

            try {
                Thread.sleep(100)
            } catch (ignored: InterruptedException) {
                ignored.printStackTrace()
            }
        }
    }

    private fun updateProgressUi() {
        binding.progressBar.setProgress(progress)
        binding.subTitle.text = progress.toString() + "%"
        // Every 10%: show the default icon first, then a few random installed app icons, then start over
        if (progress % 10 == 0 && progress != 0) {
            // Trace from 0: at 10% the default icon is shown and the count becomes 1. At 20, 30
            // and 40, random icons raise the count to 2, 3 and 4. At 50 the count is over 3, so it
            // resets to 0 without changing the image. At 60 the cycle starts again with the
            // default icon.
            iconCycleCount = if (iconCycleCount == 0) {
                binding.image.setImageResource(AppDrawables.defaultIcon)
                1
            } else if (iconCycleCount > 3) {
                0
            } else {
                val minValue = 0
                val maxValue = packageManager.getInstalledApplications(0).size - 1
                // With minValue 0, this is nextInt(size), which picks an index from 0 to the last
                // installed application.
                val randomApp = Random().nextInt(maxValue - minValue + 1) + minValue
                binding.image.setImageDrawable(
                    packageManager.getInstalledApplications(0).get(randomApp).loadIcon(
                        packageManager
                    )
                )
                iconCycleCount + 1
            }
        }
    }

    fun updateProButtonVisibility() {
        val proGate = AppLockModule.callback
        // hasPermission is reached only through ?., so a missing callback yields null and the
        // button is hidden below.
        val isLocked = proGate?.hasPermission(this@AppLockLoadingFinalScreen2)
        if (isLocked != null) {
            // The pro button is shown only while the gate reports no pro access.
            binding.toolbarIcon.visibility = if (isLocked) View.GONE else View.VISIBLE
        } else {
            binding.toolbarIcon.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the delayed interstitial and any queued progress updates so they do not run
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        adService.destroy()
    }

    override fun onNativeAdUpdated(ad: ExtendedAdInfo) {
        // This is the same flow as AppLockLoadingFinalScreen: build and show the final screen when
        // a lock pattern is stored, then finish either way.
        if (ActivityTracker.lockPattern != null) {
            val finalScreen = FinalScreenBuilder(
                applicationContext,
                ActivityTracker.lockPattern!!,
                AppLockFeature.id,
                getString(R.string.applock_app_name),
                getString(R.string.applock_settings_applied),
                "app_lock",
                "AppLock_FinalScreen"
            )
            finalScreen.setStyle(FinalScreenStyle.style)
            finalScreen.show()
            finish()
        } else {
            finish()
        }
    }
}
