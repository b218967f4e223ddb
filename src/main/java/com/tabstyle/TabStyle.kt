package com.tabstyle

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The label of the selected tab at selectedSize (sp), the others at normalSize. */
class TabTextSizeListener(private val normalSize: Float, private val selectedSize: Float) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as? TextView)?.textSize = selectedSize
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? TextView)?.textSize = normalSize
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** Runs onSelect when a tab is selected. */
class TabSelectListener(private val onSelect: (TabLayout.Tab) -> Any?, private val mode: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelect(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
