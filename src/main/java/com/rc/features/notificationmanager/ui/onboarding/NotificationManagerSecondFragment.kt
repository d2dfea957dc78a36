package com.rc.features.notificationmanager.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ActionBarIds
import app.res.ViewIds
import com.rc.features.notificationmanager.base.ui.BaseFragment
import app.views.NotificationManagerOnboardingSecondBinding
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity
import navigation.NavigationUtils

/**
 * Second onboarding page; same toolbar setup as the first, with its own navigation action.
 */
class NotificationManagerSecondFragment : BaseFragment<NotificationManagerOnboardingSecondBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerOnboardingSecondBinding =
        NotificationManagerOnboardingSecondBinding::inflate

    override fun setupToolbar(binding: NotificationManagerOnboardingSecondBinding) {
        // Throws ClassCastException if attached to an activity other than the onboarding activity.
        val activity = activity as NotificationManagerOnBoardingActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar!!.w(ActionBarIds.actionBarResource)
        activity.supportActionBar!!.y(true)
        activity.supportActionBar!!.t(true)
        activity.supportActionBar!!.u(false)
        // The whole content layout is the tap target, so any tap on the page advances.
        binding.contentLayout.setOnClickListener { view -> onNextClick(view) }
    }

    private fun onNextClick(view: View?) {
        // An empty bundle is passed, so the next destination receives no arguments.
        val bundle = Bundle()
        // Navigation starts from the fragment's root view, not the clicked one
        NavigationUtils.navigate(this.view, ViewIds.actionSecondNext, bundle)
    }
}
