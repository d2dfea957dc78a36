/*
 * Feeds a fixed four-page onboarding pager and creates a new fragment for each requested page;
 * under the chosen behavior flag only the visible page is resumed.
 */
package app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rc.features.gameaccelerator.ui.onboarding.FirstOnboardingFragment
import com.rc.features.gameaccelerator.ui.onboarding.FourthOnboardingFragment
import com.rc.features.gameaccelerator.ui.onboarding.SecondOnboardingFragment
import com.rc.features.gameaccelerator.ui.onboarding.ThirdOnboardingFragment

class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 3 map to the four pages; any other position falls back to the first page
        // instead of failing.
        when (position) {
            0 -> return FirstOnboardingFragment()
            1 -> return SecondOnboardingFragment()
            2 -> return ThirdOnboardingFragment()
            3 -> return FourthOnboardingFragment()
        }

        return FirstOnboardingFragment()
    }

    override fun getCount(): Int {
        return 4
    }
}
