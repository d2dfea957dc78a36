/*
 * Shows a full-screen waiting screen while an interstitial ad loads, then closes itself. launch
 * starts it in a new task without a transition, but only when AppPrefs does not report consent as
 * unset. onCreate builds the view, asks AdService to load the interstitial, and then starts a
 * fade-and-scale entrance together with a progress bar timed to the configured interstitial load
 * timeout. Back presses are ignored. When onNativeAdUpdated is called, both animations are
 * cancelled and the activity finishes, and onDestroy then releases the AdService.
 */
package com.talrolor.fox.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import app.binding.AppReturnBinding
import config.AppConfig
import app.util.AppPrefs
import com.safedk.android.utils.Logger
import adservice.AdService
import org.fentavik.SmartManager

class AppReturnActivity : AppCompatActivity(), NativeAdReadyCallback {

    companion object {
        fun launch(context: Context) {
            if (AppPrefs(context).isConsentUnset()) return

            safeStartActivity(
                context,
                Intent(context, AppReturnActivity::class.java).apply {
                    // NEW_TASK is required by Android when the context is not an Activity, and
                    // NO_ANIMATION suppresses the window transition.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                },
            )
        }

        // Logs the call, then forwards a non-null intent to Context.startActivity
        fun safeStartActivity(
            context: Context,
            intent: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: AppReturnBinding
    private lateinit var adService: AdService
    /**
     * Both animators are kept as fields so that onNativeAdUpdated can cancel them later.
     */
    private var progressAnimator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null

    private fun startEntranceAnimations() {
        //region Animations

        val cardAnimator =
            ObjectAnimator.ofFloat(binding.card, "alpha", 0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
            }

        val logoAnimator =
            ObjectAnimator.ofFloat(binding.logo, "scaleY", 0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 200
                duration = 500
            }

        // The card and logo animations play together after the set's 100 ms delay. The card fades
        // in from 100 to 600 ms, and the logo, with its own 200 ms delay, scales in from 300 to
        // 800 ms.
        animatorSet =
            AnimatorSet().apply {
                play(cardAnimator).with(logoAnimator)
                startDelay = 100
            }

        //endregion
        //region Progress Animation

        val timeoutMs = SmartManager.getAdConfig(this).interstitialLoadTimeoutMs.toLong()

        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        // The bar fills linearly from 0 to 100 over timeoutMs. For example, a 5000 ms timeout
        // advances it 20 units per second, so it reaches full when the configured load timeout
        // elapses.
        progressAnimator =
            ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
                duration = timeoutMs
                interpolator = LinearInterpolator()
            }

        //endregion

        animatorSet?.start()
        progressAnimator?.start()
    }

    //region Overrides

    override fun onNativeAdUpdated(info: ExtendedAdInfo) {
        // The animators are cancelled before finish so they stop updating the views of an activity
        // that is closing.
        progressAnimator?.cancel()
        animatorSet?.cancel()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppReturnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adService = AdService(this, true)
        adService.loadInterstitial(
            "AppReturn",
            AppConfig.get(),
            "AppReturnInterstitial",
            1000,
        )

        // The ad load is requested before the animations start, so loading and the progress bar
        // run at the same time.
        startEntranceAnimations()

        // This callback is tied to the activity's lifecycle and swallows back presses, so
        // onNativeAdUpdated is the only place here that closes the screen.
        onBackPressedDispatcher.addCallback(this, BlockingBackCallback())
    }

    override fun onDestroy() {
        // adService is always assigned in onCreate, so it is initialised by the time it is
        // destroyed here.
        adService.destroy()
        super.onDestroy()
    }

    //endregion
}
