/*
 * Shows the first notification manager onboarding screen inside
 * NotificationManagerOnBoardingActivity. It puts the screen's toolbar in place as that activity's
 * action bar, and a tap on the main layout moves to the next destination of the navigation graph.
 */
package com.rc.features.notificationmanager.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ActionBarIds
import app.res.ViewIds
import com.rc.features.notificationmanager.base.ui.BaseFragment
import app.views.ImageToolbarBinding as NotificationManagerOnboardingFirstBinding
import com.rc.features.notificationmanager.ui.NotificationManagerOnBoardingActivity
import androidx.navigation.Navigation

class NotificationManagerFirstFragment : BaseFragment<NotificationManagerOnboardingFirstBinding>() {

    /**
     * Supplies the generated inflate function that the base class needs to build this screen's
     * binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerOnboardingFirstBinding =
        NotificationManagerOnboardingFirstBinding::inflate

    override fun onBindingCreated(binding: NotificationManagerOnboardingFirstBinding) {
        // The cast throws if the fragment is detached or hosted by any other activity.
        val activity = activity as NotificationManagerOnBoardingActivity
        activity.setSupportActionBar(binding.toolbar)
        // supportActionBar is non-null here because the toolbar was just installed as the action
        // bar.
        activity.supportActionBar!!.setHomeAsUpIndicator(ActionBarIds.actionBarResource)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.mainLayout.setOnClickListener { view -> onNextClick(view) }
    }

    private fun onNextClick(view: View?) {
        // The bundle is empty, so the next destination receives no arguments from this screen.
        val bundle = Bundle()
        // Navigation starts from the fragment's root view, not the clicked one
        Navigation.findNavController(requireView()).navigate(ViewIds.actionFirstNext, bundle)
    }

}
