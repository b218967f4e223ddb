package com.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tabs.TabRegistry

/**
 * Shows the page of a tab in the activity's container: each tab's fragment (its class from
 * TabRegistry) is made once and kept, hidden while another shows.
 */
class FragmentNavigator(private val activity: FragmentActivity, private val containerId: Int) {
    private val manager get() = activity.supportFragmentManager

    val current: Fragment? get() = manager.fragments.firstOrNull { it.id == containerId && !it.isHidden }

    fun show(name: String) {
        showPage(manager, containerId, name, TabRegistry.tabs[name] ?: return)
    }
}

/**
 * Shows the page name in containerId of manager: made from screen the first time and kept, the
 * other pages of the container hidden.
 */
fun showPage(manager: FragmentManager, containerId: Int, name: String, screen: Class<*>) {
    val transaction = manager.beginTransaction()
    manager.fragments.filter { it.id == containerId && it.tag != name }.forEach { transaction.hide(it) }
    val fragment = manager.findFragmentByTag(name)
    if (fragment == null) {
        transaction.add(containerId, screen.getDeclaredConstructor().newInstance() as Fragment, name)
    } else {
        transaction.show(fragment)
    }
    transaction.commitNowAllowingStateLoss()
}

object RouteOptionsFactory {
    /** The options a route is opened with: its uri; name says where it came from. */
    @JvmStatic
    fun create(uri: android.net.Uri, name: String): Any = uri
}
