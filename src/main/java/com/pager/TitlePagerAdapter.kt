package com.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.screens.ScreenRegistry

/** The pages of a titled pager: kind 6 the history pages (books, comics, movies), from ScreenRegistry. */
class TitlePagerAdapter(activity: FragmentActivity, private val titles: List<String>, private val kind: Int) : FragmentStateAdapter(activity) {
    private val pages = listOf("history_book", "history_comic", "history_movie")

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int) = ScreenRegistry.screens[pages[position]]!!.getDeclaredConstructor().newInstance() as Fragment
}
