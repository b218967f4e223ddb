package com.titles

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each pager tab by its position in titles. */
class TabTitles(private val titles: List<String>, private val kind: Int, private val activity: Activity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
