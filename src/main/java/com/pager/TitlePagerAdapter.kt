package com.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.config.ApplicationHolder
import com.feed.FeedFragment
import com.screens.ScreenRegistry

/** The pages of a titled pager: kind 6 the history pages (books, comics, movies), from ScreenRegistry; kind 3 all book categories and all book tags. */
class TitlePagerAdapter(activity: FragmentActivity, private val titles: List<String>, private val kind: Int) : FragmentStateAdapter(activity) {
    private val pages = listOf("history_book", "history_comic", "history_movie")

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment =
        if (kind == 3) listOf(BookCategoriesPage(), BookTagsPage())[position]
        else ScreenRegistry.screens[pages[position]]!!.getDeclaredConstructor().newInstance() as Fragment
}

/** All book categories, from the server's feed "book_category"; each opens its list. */
class BookCategoriesPage : FeedFragment("book_category", ApplicationHolder::listBinders)

/** All book tags, from the server's feed "book_tag"; each opens its list. */
class BookTagsPage : FeedFragment("book_tag", ApplicationHolder::listBinders)
