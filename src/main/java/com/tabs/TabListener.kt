/*
 * Passes a newly selected tab to onSelect and ignores unselection and reselection.
 */
package com.tabs

import com.google.android.material.tabs.TabLayout

/** Hands each selected tab to onSelect. */
class TabListener(private val onSelect: (TabLayout.Tab) -> Any?, private val mode: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelect(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Tapping the already selected tab does not reach onSelect.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
