/*
 * Runs the power tuning progress screen. The view model's progress LiveData drives the bar, the
 * percentage text and a cycling app icon, and its loading LiveData signals the end of tuning. At
 * that point the mode chosen through the "current_mode" extra is applied and an interstitial is
 * requested. The later ad callback opens the final result screen and closes this activity. A
 * banner is added to the content frame when one loads. In `onCreate`, `initAds` and
 * `observeViewModel` must run before `startLoading`, because the observers use `adService` and
 * `startLoading` needs `viewModel` assigned.
 */
package com.rc.features.powersaver.ui.apply

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdSize
import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import config.AppConfig
import finalscreen.FinalScreenBuilder
import lifecycle.LifecycleFeature
import res.ColorRes as PowerSaverColors
import res.PowerSaverDrawables
import res.PowerSaverStrings
import powerconfig.ProManager
import powermode.PowerMode
import app.ui.binding.ToolbarProgressBinding
import app.powersaver.PowerSaverApplyViewModel
import java.util.Random

class PowerSaverApplyActivity : AppCompatActivity(), NativeAdReadyCallback {

    companion object

    private lateinit var binding: ToolbarProgressBinding
    private lateinit var viewModel: PowerSaverApplyViewModel
    private lateinit var adService: AdService

    /**
     * Counts steps within the icon cycle; `updateAppIcon` resets it to 0 after it passes 3.
     */
    private var iconCycleCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        initAds()
        setupPlaceholder()
        observeViewModel()

        viewModel.startLoading(this)
    }

    private fun setupPlaceholder() {
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.run {
            setHomeAsUpIndicator(PowerSaverDrawables.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun observeViewModel() {
        // `ViewModelProvider` returns the same view model across configuration changes, so loading
        // state survives rotation.
        viewModel = ViewModelProvider(this).get(PowerSaverApplyViewModel::class.java)

        viewModel.progress.observe(this) { progress ->
            updateProgress(progress)
        }

        viewModel.loading.observe(this) { isFinished ->
            onTuningFinished(isFinished)
        }
    }

    // On every 10% step: show the default icon first, then icons of random installed apps for a few steps
    private fun updateAppIcon(progress: Int) {
        // Trace: at 10% the count is 0, so the default icon shows and the count becomes 1. At 20%,
        // 30% and 40% a random app icon shows and the count rises to 4. At 50% the count resets to
        // 0 with no icon change, and at 60% the default icon shows again.
        if (progress % 10 == 0 && progress != 0) {
            if (iconCycleCount == 0) {
                binding.menuImage.setImageResource(PowerSaverDrawables.ic_app_default)
                iconCycleCount = 1
            } else if (iconCycleCount > 3) {
                iconCycleCount = 0
            } else {
                // The bound works out to the list size, so the index falls within 0 to size − 1.
                val number = Random().nextInt(packageManager.getInstalledApplications(0).size - 1 - 0 + 1) + 0
                binding.menuImage.setImageDrawable(packageManager.getInstalledApplications(0)[number].loadIcon(packageManager))
                iconCycleCount++
            }
        }

    }

    private fun updateProgress(progress: Int?) {
        // Null values or values outside 0..100 are ignored, so the bar, text and icon stay
        // unchanged.
        if (progress != null && progress >= 0 && progress <= 100) {
            binding.progressBar.progress = progress
            binding.subtitleText.text = "${progress}%"
            updateAppIcon(progress)
        }
    }

    private fun onTuningFinished(isFinished: Boolean) {
        if (isFinished) {
            // A missing extra defaults to id 0. If no `PowerMode` has the id, nothing is applied,
            // but the interstitial is still requested.
            val modeId = intent.getIntExtra("current_mode", 0)
            val mode = PowerMode.values().firstOrNull { it.id == modeId }
            if (mode != null) {
                viewModel.applyMode(mode)
                Log.d("PowerSaverApply", "Tuning is finished")
            }

            adService.showInterstitial(
                "power_saver",
                AppConfig.get(),
                "PowerSaverApply_Interstitial"
            )
        }
    }

    /**
     * This callback is treated as the end of the interstitial. Every path, including a null
     * `ProManager` key caught as an exception, ends with `finish()`, so the activity always closes
     * after the ad.
     */
    override fun onNativeAdUpdated(params: ExtendedAdInfo) {
        Log.d("PowerSaverApply", "Ads closed")

        applicationContext?.let {
            try {
                FinalScreenBuilder(
                    applicationContext,
                    ProManager.key!!,
                    LifecycleFeature.id,
                    getString(PowerSaverStrings.powersaver_title),
                    getString(PowerSaverStrings.powersaver_power_tuned),
                    "power_saver",
                    "PowerSaver_FinalScreen"
                ).run {
                    // The color is set before `show()`, so the final screen opens with the
                    // feature's background.
                    setColor(PowerSaverColors.final_screen_background)
                    show()
                }
                finish()
            } catch (e: Exception) {
                Log.d("PowerSaverApply", "OnInterstitialClosed: Catch Exception")
                finish()
            }
        } ?: run {
            Log.d("PowerSaverApply", "OnInterstitialClosed: Context is null")
            finish()
        }
    }

    private fun initAds() {
        Log.d("PowerSaverApply", "Init Interstitial Ads & Banner")
        adService = AdService(this, true)

        // The banner callback ignores a null view. Otherwise it adds the banner centered in the
        // content frame at its own size and makes it visible.
        BannerAdManager(
            this,
            "PowerSaverApply",
            resources.getColor(PowerSaverColors.banner_background),
            AdSize.MEDIUM_RECTANGLE,
            "power_saver",
            AppConfig.get(),
            "PowerSaverApply_Banner",
            { bannerView ->
                if (bannerView == null) return@BannerAdManager
                var params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                binding.contentFrame.addView(bannerView, params)
                bannerView.visibility = View.VISIBLE
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the ad service with the activity so it does not outlive it.
        adService.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
