package com.tabs

import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/** Tab text at selectedSize sp on the selected tab, normalSize sp on the others. */
class TabItemDecoration(private val normalSize: Float, private val selectedSize: Float) : TabLayout.OnTabSelectedListener {
    private fun size(tab: TabLayout.Tab, sp: Float) =
        tab.view.children.filterIsInstance<TextView>().forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp) }

    override fun onTabSelected(tab: TabLayout.Tab) = size(tab, selectedSize)

    override fun onTabUnselected(tab: TabLayout.Tab) = size(tab, normalSize)

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** Hands each selected tab to onSelected. */
class Tabs(private val onSelected: (Any?) -> Any?, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        onSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** Runs onReselect when the selected tab is tapped again. */
class TabReselectListener(private val onReselect: () -> Any?, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) {
        onReselect()
    }
}
