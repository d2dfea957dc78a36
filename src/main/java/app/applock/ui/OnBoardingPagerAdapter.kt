/*
 * Supplies the three onboarding screens to a ViewPager2, building a new fragment for a page
 * position whenever the pager asks for one.
 */
package app.applock.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rc.features.applock.ui.fragments.onboarding.OnBoardingScreen1Fragment
import com.rc.features.applock.ui.fragments.onboarding.OnBoardingScreen2Fragment
import com.rc.features.applock.ui.fragments.onboarding.OnBoardingScreen3Fragment

class OnBoardingPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    companion object {
        /**
         * Must match the branches in createFragment, or the extra pages show the first screen.
         */
        private const val NUM_PAGES = 3

    }
    override fun getItemCount(): Int {
        return NUM_PAGES
    }

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..2 fall back to the first screen instead of throwing.
        return when (position) {
            0 -> OnBoardingScreen1Fragment()
            1 -> OnBoardingScreen2Fragment()
            2 -> OnBoardingScreen3Fragment()
            else -> OnBoardingScreen1Fragment()
        }
    }
}
