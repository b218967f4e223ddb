package com.window

import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.core.data.Tab
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.navigation.FragmentNavigator

/** A tab chosen on the main screen (kind 16): its page shows in the container. */
class WindowAction(private val window: Window, private val kind: Int, private val activity: FragmentActivity) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        FragmentNavigator(activity, R.id.container).show((tab.tag as Tab).name)
    }
}
