/*
 * Sets each tab's text to the title at the same position, for a TabLayoutMediator.
 */
package com.tabconfig

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab from titles. */
class TabConfigStrategy(private val titles: List<String>, private val kind: Int, private val activity: Activity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles needs an entry for every tab position, or this throws.
        tab.text = titles[position]
    }
}
