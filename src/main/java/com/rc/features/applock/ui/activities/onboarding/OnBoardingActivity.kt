/*
 * Runs a paged onboarding walkthrough that is shown before the app lock's splash screen. onCreate
 * checks a stored flag in LockSettings and jumps straight to SplashActivity when the flag is set;
 * otherwise it builds the pager, the dot indicator and the button listeners. Next advances one
 * page at a time until index 2. On that page, Next and the skip text both call completeOnBoarding,
 * which stores the flag and asks AdService for an interstitial. Moving on to SplashActivity
 * happens in onNativeAdUpdated, not in completeOnBoarding, while the close image finishes the
 * activity without storing the flag.
 */
package com.rc.features.applock.ui.activities.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import config.AppConfig
import adservice.AdService
import app.ads.callbacks.ExtendedAdInfo
import app.ads.callbacks.NativeAdReadyCallback
import app.applock.ui.OnBoardingPagerAdapter
import app.lock.LockSettings
import app.viewbinding.OnboardingBinding
import applock.R
import com.rc.features.applock.ui.activities.main.SplashActivity

class OnBoardingActivity : AppCompatActivity() , NativeAdReadyCallback {
    private var prefs: LockSettings? = null
    private var adManager: AdService? = null
    private lateinit var binding: OnboardingBinding

    /**
     * Back moves the pager one page left and leaves the activity only from the first page; for
     * example, from page 2 it goes to page 1.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = LockSettings(this)

        // If onboarding already completed, skip to splash
        if (prefs!!.isOnBoardingSkip) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }

        // Created only after the skip check, so on the early-return path adManager stays null and
        // the safe call in onDestroy skips release.
        adManager = AdService(this, true)

        setupViewPager()
        setupClickListeners()
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = OnBoardingPagerAdapter(this)
        binding.dotsIndicator.setViewPager2(binding.viewPager)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 2 is treated as the last page both here and in handleNextClick, so the two
                // checks must change together if the page count changes.
                if (position == 2) {
                    binding.nextButton.setText(getString(R.string.onboarding_finish))
                } else {
                    binding.nextButton.setText(getString(R.string.onboarding_next))
                }
            }
        })

    }


    private fun setupClickListeners() {
        binding.nextButton.setOnClickListener { view: View? ->
            handleNextClick(binding, this, view)
        }

        binding.titleText.setOnClickListener { view: View? ->
            handleSkipClick(this, view)
        }

        binding.imageView.setOnClickListener { view: View? ->
            handleCloseClick(this, view)
        }
    }

    private fun handleNextClick(
        binding: OnboardingBinding,
        activity: OnBoardingActivity,
        view: View?
    ) {
        if (binding.viewPager.currentItem < 2) {
            binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1)
        } else {
            activity.completeOnBoarding()
        }
    }

    private fun handleSkipClick(activity: OnBoardingActivity, view: View?) {
       activity.completeOnBoarding()
    }
    private fun handleCloseClick(activity: OnBoardingActivity, view: View?) {
        activity.finish()
    }


    /**
     * The flag is stored before the ad is requested, so a later launch takes the early-return path
     * in onCreate even if this activity closes before onNativeAdUpdated arrives.
     */
    private fun completeOnBoarding() {
        prefs?.setOnBoardingSkip(true)
        adManager?.showInterstitial("app_lock", AppConfig.get(), "AppLockMain_OnBoardingInterstitial")
    }

    override fun onNativeAdUpdated(extendedAdInfo: ExtendedAdInfo) {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager?.release() // Clean up resources
    }
}
