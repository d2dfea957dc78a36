package app.ui.listeners

import com.google.android.material.tabs.TabLayout

/**
 * Gives a and c empty bodies so subclasses override only the callbacks they use.
 */
abstract class TabSelectedListener: TabLayout.d {
    override fun a(tab: TabLayout.Tab) {}
    override fun c(tab: TabLayout.Tab) {}
}
