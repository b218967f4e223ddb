/*
 * Fills the user centre page with the signed-in user's nickname, VIP state and gold, drawn again
 * whenever UserSession changes, and with a menu list loaded from UserService.menu. The unread
 * count is fetched only once the menu exists: after the menu loads, and again each time the page
 * becomes visible.
 */
package com.mine

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fragment.BaseFragment
import com.garvorio.UiActionHandler
import com.itemtype.ItemType
import com.ixleza.ItemBinder
import com.locator.ServiceLocator
import com.milanix.novel.user.R
import com.request.ApiResultHelper
import com.session.UserSession
import com.user.UserService
import com.usermenu.UserMenuAdapter
import com.usermenu.UserMenuItem

/** The page of the user centre: who is signed in, and the menu the server gives, with the unread messages on its "msg" row. */
class MineTab : BaseFragment(R.layout.fragment_mine) {
    private val menu = UserMenuAdapter(ItemType(UserMenuItem::class.java, R.layout.item_user_menu, ItemBinder(null, 4)))

    override fun onViewCreated() {
        requireView().findViewById<RecyclerView>(R.id.menu_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menu
        }
        UserSession.changes.observe(viewLifecycleOwner) { showUser() }
        // Runs once now so the header is filled before any change is observed.
        showUser()
        ApiResultHelper.observe(ServiceLocator.get(UserService::class.java).menu(), viewLifecycleOwner) { result ->
            com.ext.Extensions.submitItems(menu, null, result.data.orEmpty())
            // Fetched after the menu is submitted, so the count has a row to land on.
            loadUnread()
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        // With an empty menu the count is skipped; the menu load fetches it itself.
        if (visible && menu.items.isNotEmpty()) loadUnread()
    }

    private fun loadUnread() {
        ApiResultHelper.observe(ServiceLocator.get(UserService::class.java).unreadCount(), viewLifecycleOwner, UiActionHandler(menu, 23))
    }

    private fun showUser() {
        val me = UserSession.me
        requireView().findViewById<TextView>(R.id.nickname).text = me.nickname
        // VIP members see their remaining days through user_vip_days; others see user_vip_not_yet.
        requireView().findViewById<TextView>(R.id.vip_state).text =
            if (UserSession.isVip()) getString(R.string.user_vip_days, UserSession.vipDays()) else getString(R.string.user_vip_not_yet)
        requireView().findViewById<TextView>(R.id.gold).text = me.gold.toString()
    }
}
