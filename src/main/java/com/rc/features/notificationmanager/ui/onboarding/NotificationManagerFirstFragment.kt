package com.rc.features.notificationmanager.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ActionBarIds
import app.res.ViewIds
import com.rc.features.notificationmanager.base.ui.BaseFragment
import com.rc.features.notificationmanager.databinding.NotificationManagerOnboardingFirstBinding
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity
import navigation.NavigationUtils

/**
 * First onboarding page; tapping anywhere in the content area moves on to the next page.
 */
class NotificationManagerFirstFragment : BaseFragment<NotificationManagerOnboardingFirstBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerOnboardingFirstBinding =
        NotificationManagerOnboardingFirstBinding::inflate

    override fun setupToolbar(binding: NotificationManagerOnboardingFirstBinding) {
        // The cast throws if this fragment is hosted by any other activity, so it only works
        // inside the onboarding activity.
        val activity = activity as NotificationManagerOnBoardingActivity
        activity.setSupportActionBar(binding.toolbar)
        // These action bar calls use the bar just set from this page's toolbar; the !! throws if
        // none was installed.
        activity.supportActionBar!!.w(ActionBarIds.actionBarResource)
        activity.supportActionBar!!.y(true)
        activity.supportActionBar!!.t(true)
        activity.supportActionBar!!.u(false)
        binding.contentLayout.setOnClickListener { view -> onNextClick(view) }
    }

    private fun onNextClick(view: View?) {
        // The bundle is always empty; the destination gets no arguments from this page.
        val bundle = Bundle()
        // Navigation starts from the fragment's root view, not the clicked one
        NavigationUtils.navigate(this.view, ViewIds.actionFirstNext, bundle)
    }

}
