package com.adapters

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.user.ProductPage

/** The VIP centre's pages: VIP plans, then (with gold on) gold packs. */
class VipPagerAdapter(activity: FragmentActivity, private val tabs: List<String>, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int) = ProductPage.of(listOf("vip", "gold")[position])
}
