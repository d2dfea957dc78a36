/*
 * Shows a loader layout while an interstitial is requested for the app-lock placement. A native-ad
 * update arriving through NativeAdReadyCallback opens the final screen for the stored lock pattern
 * and then closes the activity. The AdService created during onCreate is kept in a field so that
 * onDestroy can release it.
 */
package com.rc.features.applock.ui.activities.loading

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import config.AppConfig
import finalscreen.FinalScreenBuilder
import app.applock.AppLockFeature
import app.applock.ActivityTracker
import oa.FinalScreenStyle
import oa.R
import app.viewbinding.LoaderLayoutBinding

class AppLockLoadingFinalScreen : AppCompatActivity(), NativeAdReadyCallback {

    private lateinit var binding: LoaderLayoutBinding
    private lateinit var adService: AdService

    private fun loadInterstitialAd() {
        adService = AdService(this, true)
        adService.loadInterstitial("app_lock", AppConfig.get(), "AppLockApply_Interstitial", 3000)
    }

    override fun onNativeAdUpdated(ad: ExtendedAdInfo) {
        // The lock pattern comes from shared ActivityTracker state. When none is stored, no final
        // screen is built and the activity only finishes.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoaderLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadInterstitialAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // adService is lateinit and is assigned in loadInterstitialAd, so this call depends on
        // onCreate having run.
        adService.destroy()
    }
}
