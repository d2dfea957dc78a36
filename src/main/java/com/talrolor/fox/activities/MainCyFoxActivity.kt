/*
 * Hosts the main screen, which has tabs backed by MainPagerAdapter, a toolbar-driven navigation
 * drawer and a banner view. onCreate inflates the binding first, then links the pager to the tab
 * layout and hands the root layout and toolbar to the drawer fragment. Each onResume hides the
 * banner. All resource lookups go through LocaleContextWrapper.
 */
package com.talrolor.fox.activities

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrolor.fox.R
import com.talrolor.fox.fragments.main.FeatureListFragment
import com.talrolor.fox.fragments.main.HomeFragment
import com.talrolor.fox.fragments.main.NavigationDrawerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import crypto.resources.LocaleContextWrapper
import app.binding.MainCyFoxBinding
import adapter.MainPagerAdapter

class MainCyFoxActivity : AppCompatActivity() {

    private val fragmentManager: FragmentManager = supportFragmentManager

    private var homeFragment: Fragment = HomeFragment()
    private var featureListFragment: Fragment = FeatureListFragment()

    private var currentFragment: Fragment = homeFragment

    private lateinit var binding: MainCyFoxBinding

    /**
     * Refreshing only hides the banner, so it stays GONE after every resume.
     */
    private fun refreshBanner() {
        hideBanner()
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = MainPagerAdapter(this)
        // Swiping is disabled, so pages change only by selecting tabs.
        binding.viewPager.isUserInputEnabled = false

        // attach needs the adapter to be set first, which is why it follows the line above. Each
        // tab's title comes from configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun setupNavigationDrawer() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_list_black)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_list_black)

        // This cast throws if the layout holds no fragment with this id, or if that fragment is of
        // another type.
        val drawerFragment =
            supportFragmentManager.findFragmentById(
                R.id.fragment_navigation_drawer,
            ) as NavigationDrawerFragment

        drawerFragment.setUpDrawer(binding.rootLayout, binding.toolbar)
    }

    private fun hideBanner() {
        binding.banner.visibility = View.GONE
    }

    //region Overrides

    override fun getResources(): Resources = LocaleContextWrapper(super.getResources())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainCyFoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both setups read views from binding, so they must run after inflation and
        // setContentView.
        setupViewPager()
        setupNavigationDrawer()
    }

    override fun onResume() {
        super.onResume()

        refreshBanner()
    }

    //endregion

    companion object {
        private fun configureTab(
            tab: TabLayout.Tab,
            position: Int,
        ) {
            tab.setText(MainPagerAdapter.tabTitle(position))
        }
    }
}
