package com.rc.features.gameaccelerator.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talrolor.fox.R

/** One onboarding page: its text on the page layout. */
open class OnboardingPageFragment(private val text: Int) : Fragment(R.layout.gb_onboarding_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.onboarding_text).setText(text)
    }
}

class FirstOnboardingFragment : OnboardingPageFragment(R.string.gb_onboarding_first)

class SecondOnboardingFragment : OnboardingPageFragment(R.string.gb_onboarding_second)

class ThirdOnboardingFragment : OnboardingPageFragment(R.string.gb_onboarding_third)

class FourthOnboardingFragment : OnboardingPageFragment(R.string.gb_onboarding_fourth)
