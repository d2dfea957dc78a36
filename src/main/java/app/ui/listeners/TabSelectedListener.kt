package app.ui.listeners

import com.google.android.material.tabs.TabLayout

/**
 * Gives onTabReselected and onTabUnselected empty bodies so subclasses override only the callbacks they use.
 */
abstract class TabSelectedListener: TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
