/*
 * Supplies the two pages of the main screen's ViewPager2 and, through tabTitle, the string id for
 * each tab.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolor.fox.R
import com.talrolor.fox.fragments.main.FeatureListFragment
import com.talrolor.fox.fragments.main.HomeFragment

/**
 * The main screen's two pages, home and the feature list; tabTitle gives each page's tab text.
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Must stay in step with createFragment and tabTitle, which both treat every position other
     * than 0 as the feature list page.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) HomeFragment() else FeatureListFragment()

    companion object {
        @JvmStatic
        fun tabTitle(position: Int): Int = if (position == 0) R.string.home else R.string.tools
    }
}
