package com.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages made of the given fragments, in their order. */
class MessagePagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
