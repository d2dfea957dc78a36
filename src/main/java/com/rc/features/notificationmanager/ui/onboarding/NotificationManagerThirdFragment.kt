/*
 * Shows the last notification manager onboarding screen and sets up the host's action bar the same
 * way as the earlier screens. Instead of navigating, a tap on the main layout asks
 * NotificationManagerOnBoardingActivity to show an interstitial ad, so that activity decides what
 * follows the tap.
 */
package com.rc.features.notificationmanager.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ActionBarIds
import com.rc.features.notificationmanager.base.ui.BaseFragment
import app.views.ImageToolbarBinding as NotificationManagerOnboardingThirdBinding
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity

class NotificationManagerThirdFragment : BaseFragment<NotificationManagerOnboardingThirdBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerOnboardingThirdBinding =
        NotificationManagerOnboardingThirdBinding::inflate

    override fun onBindingCreated(binding: NotificationManagerOnboardingThirdBinding) {
        // The cast throws unless the fragment is attached to
        // NotificationManagerOnBoardingActivity.
        val callbackActivity = activity as NotificationManagerOnBoardingActivity
        callbackActivity.setSupportActionBar(binding.toolbar)
        callbackActivity.supportActionBar!!.setHomeAsUpIndicator(ActionBarIds.actionBarResource)
        callbackActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        callbackActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        callbackActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The listener captures the activity that was already cast, so a click needs no second
        // lookup or cast.
        binding.mainLayout.setOnClickListener { view -> onCallbackClick(callbackActivity, view) }
    }

    private fun onCallbackClick(callbackActivity: NotificationManagerOnBoardingActivity, view: View?) {
        callbackActivity.showInterstitialAd()
    }
}
