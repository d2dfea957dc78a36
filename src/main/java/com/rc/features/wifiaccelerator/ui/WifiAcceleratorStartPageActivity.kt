/*
 * Runs the start page of the Wi-Fi accelerator feature, where a start button and a pro button both
 * route through onClick. setupViews calls initAds, which creates the AdService and a
 * medium-rectangle BannerAdManager whose callback places the delivered view in adContainer.
 * Tapping start plays the animation, shows the loading view, and after the interstitial load
 * timeout from SmartManager asks adService for a banner. A native ad update builds and shows the
 * final screen, then closes this page, and adService is released in onDestroy.
 */
package com.rc.features.wifiaccelerator.ui

import config.AppConfig
import app.ads.callbacks.BannerAdManager
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import adservice.AdService
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.res2.PremiumManager
import com.rc.features.wifiaccelerator.R
import com.rc.features.wifiaccelerator.databinding.WifiAcceleratorStartPageBinding
import finalscreen.FinalScreenBuilder
import org.fentavik.SmartManager
import resourcehelper.ResourcesHelper
import viewbinding.base.BaseBindingActivity

class WifiAcceleratorStartPageActivity :
    BaseBindingActivity<WifiAcceleratorStartPageBinding>(),
    View.OnClickListener, NativeAdReadyCallback {

    /**
     * Assigned in initAds, then used by loadBannerAd and released in onDestroy.
     */
    private lateinit var adService: AdService
    private lateinit var bannerAd: BannerAdManager
    private val tag = "WB_StartPageActivity"

    override fun createBindingInflater(): (LayoutInflater) -> WifiAcceleratorStartPageBinding = WifiAcceleratorStartPageBinding::inflate

    override fun setupViews() {
        initAds()
    }

    override val statusBarColor: Int = R.color.statusBarColor

    /**
     * Every resources or getResources() lookup in this class, including the strings and the banner
     * color, goes through the wrapper returned by ResourcesHelper.
     */
    override fun getResources(): Resources {
        return ResourcesHelper.getResources(super.getResources())
    }

    private fun initAds() {
        adService = AdService(this, true)
        // The trailing lambda hands each view the manager delivers to addAdView, which attaches it
        // to this activity's container.
        bannerAd = BannerAdManager(
            this, tag,
            getResources().getColor(R.color.statusBarColor),
            AdSize.MEDIUM_RECTANGLE,
            "wifi_accelerator", AppConfig.get(), "Start Page"
        ) { addAdView(this, it) }
    }


    private fun addAdView(activity: WifiAcceleratorStartPageActivity, adView: AdView?) {
        // A null view leaves adContainer unchanged.
        if (adView == null) return
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The view is centered in the container at its own wrapped size.
        layoutParams.gravity = Gravity.CENTER

        activity.binding.adContainer.addView(adView, layoutParams)

        adView.setVisibility(View.VISIBLE)
    }

    /**
     * This is the target of the delayed post in startAdLoading and only forwards to loadBannerAd.
     */
    private fun retryBanner(activity: WifiAcceleratorStartPageActivity) {
        activity.loadBannerAd()
    }


    fun startAdLoading() {
        // Start loading animation
        binding.animationView.playAnimation()

        // Hide start button, show loading view
        binding.startButton.visibility = View.INVISIBLE
        binding.loadingView.visibility = View.VISIBLE

        // Load the banner once the interstitial load timeout has passed
        val adConfig = SmartManager.getAdConfig(this).interstitialLoadTimeoutMs
        // The wait equals interstitialLoadTimeoutMs, so a value of 3000 requests the banner 3
        // seconds after the tap. The start button is now invisible and takes no more taps, so
        // repeated presses don't queue extra requests.
        Handler(Looper.getMainLooper()).postDelayed({ retryBanner(this) }, adConfig.toLong())
    }

    fun loadBannerAd() {
        // The placement name matches the one given to the final screen in onNativeAdUpdated.
        adService.loadBanner(
            "wifi_accelerator",
            AppConfig.get(),
            "WifiAccelerator_BannerMedium",
            500,
            0
        )
    }

    fun openProPage() {
        Log.d(localClassName, "Open Pro")
        // With no PremiumManager callback the tap does nothing. Otherwise a "pro" permission
        // request runs, and once it completes the pro button's visibility is refreshed.
        val premium = PremiumManager.callback ?: return
        premium.requestPermission(this, "pro") {
            updatePaidVisibility()
        }
    }

    override fun bindContent(binding: WifiAcceleratorStartPageBinding) {
        // These texts come through the wrapped resources from getResources.
        findViewById<TextView>(R.id.overlayViewId).text = resources.getString(R.string.descriptionString)
        findViewById<TextView>(R.id.rewardViewId).text = resources.getString(R.string.wifi_accelerator_name)
        findViewById<TextView>(R.id.footerViewId).text = resources.getString(R.string.appNameString)
        setSupportActionBar(binding.toolbar)
        // The toolbar shows navigationIcon as its up arrow with the title hidden, and
        // onOptionsItemSelected handles taps on that arrow.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.navigationIcon)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.proButton.setOnClickListener(this)
        binding.startButton.setOnClickListener(this)
    }

    // Opens the final screen and closes this page
    override fun onNativeAdUpdated(adInfo: ExtendedAdInfo) {

        // PremiumManager.callerActivity must be set before this runs, because the !! throws when
        // it is null.
        FinalScreenBuilder(
            applicationContext,
            PremiumManager.callerActivity!!,
            "wifi_accelerator",
            resources.getString(R.string.wifi_accelerator_name),
            getString(R.string.wifi_accelerator_success),
            "accelerated",
            "WifiAccelerator_BannerMedium"
        ).apply {
            setDescription(resources.getString(R.string.wifi_accelerator_success_desc))
            setColor(R.color.statusBarColor)
            show()
        }
        // Finishing after show removes this page, so going back from the final screen doesn't
        // return here.
        finish()
    }


    override fun onClick(view: View?) {
        // Views are matched by identity against the binding, and any other view is ignored.
        if (view == binding.proButton) {
            openProPage()
        } else if (view == binding.startButton) {
            startAdLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adService.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like the back button, and returning true marks the item as handled.
        if (item.getItemId() === android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updatePaidVisibility() {
        val isPaid = PremiumManager.callback?.hasPermission(this)
        Log.d(tag, "isPaidVersion: $isPaid")
        // A null result means no pro gate is available. In that case the pro button is hidden.
        if (isPaid != null) {
            // For example, true hides the pro button and false shows it.
            if (isPaid) binding.proButton.visibility =
                View.GONE else binding.proButton.visibility = View.VISIBLE
        } else {
            // Unknown state: keep hidden
            binding.proButton.visibility = View.GONE
        }
    }
}
