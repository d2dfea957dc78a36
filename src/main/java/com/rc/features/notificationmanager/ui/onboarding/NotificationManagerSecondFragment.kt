/*
 * Shows the second notification manager onboarding screen. It installs its toolbar as the action
 * bar of the hosting NotificationManagerOnBoardingActivity, with an up indicator and no title. A
 * tap anywhere on the main layout follows the graph action that leads past this screen.
 */
package com.rc.features.notificationmanager.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ActionBarIds
import app.res.ViewIds
import com.rc.features.notificationmanager.base.ui.BaseFragment
import app.views.ImageToolbarBinding as NotificationManagerOnboardingSecondBinding
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity
import androidx.navigation.Navigation

class NotificationManagerSecondFragment : BaseFragment<NotificationManagerOnboardingSecondBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerOnboardingSecondBinding =
        NotificationManagerOnboardingSecondBinding::inflate

    override fun onBindingCreated(binding: NotificationManagerOnboardingSecondBinding) {
        // The cast throws when there is no host activity or the host is a different activity
        // class.
        val activity = activity as NotificationManagerOnBoardingActivity
        // This must come before the supportActionBar!! calls below, which rely on an action bar
        // being present.
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar!!.setHomeAsUpIndicator(ActionBarIds.actionBarResource)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.mainLayout.setOnClickListener { view -> onNextClick(view) }
    }

    private fun onNextClick(view: View?) {
        // No arguments are put in the bundle, so the destination gets an empty one.
        val bundle = Bundle()
        // Navigation starts from the fragment's root view, not the clicked one
        Navigation.findNavController(requireView()).navigate(ViewIds.actionSecondNext, bundle)
    }
}
