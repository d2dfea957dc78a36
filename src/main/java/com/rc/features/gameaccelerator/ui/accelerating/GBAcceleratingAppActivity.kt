/*
 * Runs a simulated acceleration screen for the game accelerator. A background thread counts
 * progress up to 100 and posts each value through the main-thread handler to the progress bar and
 * percent label. Ten seconds after start, a delayed task records completion in onboarding prefs
 * and asks the AdService for an interstitial. A banner is loaded into its container, and the pro
 * button follows the FeatureManager callback's permission state. onNativeAdUpdated moves the
 * feature to the end, shows the final result screen and finishes the activity, while onDestroy
 * clears pending handler work and destroys the ad service.
 */
package com.rc.features.gameaccelerator.ui.accelerating

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import com.google.android.gms.ads.AdSize
import com.rc.features.gameaccelerator.ui.main.GBMainActivity
import app.ids.ColorRes
import app.ids.IdRes
import app.ids.OnboardingPrefs
import common.StringRes
import config.AppConfig
import app.featureinfo.FeatureType
import app.databinding2.AcceleratingBinding
import app.feature.FeatureManager
import adservice.AdService
import finalscreen.FinalScreenBuilder
import crypto.resources.LocaleContextWrapper

class GBAcceleratingAppActivity : AppCompatActivity(), NativeAdReadyCallback {

    private lateinit var binding: AcceleratingBinding

    private var progress = 0
    /**
     * Created on the main thread; the worker thread posts every view update through it, and
     * onDestroy clears whatever it still holds.
     */
    private val handler = Handler()

    private var interstitialAds: AdService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcceleratingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        findViewById<TextView>(IdRes.accelerating_status).text = resources.getString(StringRes.accelerating_status)
        findViewById<TextView>(IdRes.accelerating_title).text = resources.getString(StringRes.gb_game_accelerator)

        // Assigned before startAccelerating runs, so the delayed task below can dereference it
        // with !!.
        interstitialAds = AdService(this, true)

        startAccelerating()
        loadBannerAd()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, including the delayed interstitial task, so
        // that task does not run after destroy.
        handler.removeCallbacksAndMessages(null)
        interstitialAds?.destroy()
    }

    override fun getResources(): Resources {
        return LocaleContextWrapper(super.getResources())
    }

    private fun startAccelerating() {
        // Counting resumes from the bar's current value: from 0 it takes 100 steps of about 100
        // ms, roughly the 10 s delay scheduled below; from 30 it takes only 70 steps.
        progress = binding.progressBar.progress

        Thread {
            while (progress < 100) {
                progress++
                handler.post {
                    binding.progressBar.progress = progress
                    binding.progressText.text = progress.toString() + "%"
                }

                // Simulate some delay
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()

        try {
            handler.postDelayed({
                // Runs 10 000 ms after start on the handler: completion is stored first, then the
                // interstitial is requested.
                OnboardingPrefs(this).getStore().setAccelerationComplete(true)

                interstitialAds!!.showAd("game_accelerator", AppConfig.get(),
                    "GameAccelerator_Accelerating_Interstitial",0,0
                )

            }, 10000)
        } catch (e: Exception) {
        }
    }

    private fun loadBannerAd() {
        val adId = AppConfig.get()
        BannerAdManager(
            this,
            "GBScanningActivity",
            resources.getColor(ColorRes.ad_background),
            AdSize.MEDIUM_RECTANGLE,
            "game_accelerator",
            adId,
            "GameAccelerator_Accelerating_Banner"
        ) { banner ->
            if (banner != null) {

                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.CENTER

                binding.bannerContainer.addView(banner, lp)

                banner.visibility = View.VISIBLE
            }
        }


    }

    private fun setupListeners() {

        binding.proButton.setOnClickListener {
            val proGate = FeatureManager.callback
            if (proGate != null) {
                // The callback re-checks pro state so the button reflects the outcome of the
                // request.
                proGate.requestPermission(this, "pro") {

                    updateProVisibility()
                }
            }
        }

        updateProVisibility();

    }

    fun updateProVisibility() {
        // Three cases: no registered callback hides the button, a callback reporting permission
        // hides it, and only a callback reporting no permission shows it.
        val proGate = FeatureManager.callback
        if (proGate != null) {
            val isPro = proGate.hasPermission(this);
            binding.proButton.visibility = if (!isPro) View.VISIBLE else View.GONE;
        } else {
            binding.proButton.visibility = View.GONE;
        }
    }

    override fun onNativeAdUpdated(adInfo: ExtendedAdInfo) {
        // Posted to the main looper so feature reordering, the final screen and finish run on the
        // main thread, whatever thread delivers this call.
        Handler(mainLooper).post(Runnable {
            FeatureManager
                .moveFeatureToEnd(this, FeatureType.GAME_ACCELERATOR.id)

            // Built on the application context, since this activity calls finish() right after
            // show().
            val finalScreenBuilder = FinalScreenBuilder(
                applicationContext,
                GBMainActivity::class.java.name,
                FeatureType.GAME_ACCELERATOR.id,
                resources.getString(StringRes.gb_game_accelerator),
                "25.4°C",
                "GameAccelerator_Scanning_Interstitial",
                "GameAccelerator_Accelerating_Interstitial",
            )
            finalScreenBuilder.setColor(ColorRes.result_color)
            finalScreenBuilder.setDescription(getString(StringRes.gb_accelerating_done))
            finalScreenBuilder.setAutoClose(true);
            finalScreenBuilder.show();


            finish();
        })

    }
}
