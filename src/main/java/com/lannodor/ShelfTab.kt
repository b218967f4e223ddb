/*
 * Builds the shelves page with one tab per shelf key. Each tab swaps the child fragment in the
 * container for the screen registered under that key. The edit button toggles the edit state of
 * whichever child page is visible. The two view models are activity-scoped, so their toggles reach
 * any fragment of the same activity that asks for them.
 */
package com.lannodor

import android.view.View
import androidx.fragment.app.activityViewModels
import com.bookshelf.BookViewModel
import com.bookshelf.BookshelfViewModel
import com.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.book.R
import com.navigation.showPage
import com.screens.ScreenRegistry
import com.tabs.TabListener

/**
 * The page of the shelves: a tab per shelf (books, comics, videos, movies, from ScreenRegistry),
 * and the edit button that switches the book or comic shelf into edit mode.
 */
class ShelfTab : BaseFragment(R.layout.fragment_shelf_tab) {
    private val bookEdit: BookshelfViewModel by activityViewModels()
    private val comicEdit: BookViewModel by activityViewModels()
    private val pages = listOf("shelf_book", "shelf_comic", "shelf_video", "shelf_movie")
    private val titles = listOf(R.string.shelf_books, R.string.shelf_comics, R.string.shelf_videos, R.string.shelf_movies)

    override fun onViewCreated() {
        val tabs = requireView().findViewById<TabLayout>(R.id.shelf_tabs)
        // pages and titles pair by index, and only the first tab starts out selected.
        pages.forEachIndexed { i, key -> tabs.addTab(tabs.newTab().setText(titles[i]).setTag(key), i == 0) }
        tabs.addOnTabSelectedListener(TabListener({ show(it.tag as String) }, 0))
        show(pages[0])
        requireView().findViewById<View>(R.id.edit_button).setOnClickListener {
            // Only the book and comic keys react here; any other visible page, or none at all,
            // makes the tap do nothing.
            when (childFragmentManager.fragments.firstOrNull { !it.isHidden }?.tag) {
                "shelf_book" -> bookEdit.editState.k(bookEdit.editState.value != true)
                "shelf_comic" -> comicEdit.editEvent.k(comicEdit.editEvent.value != true)
            }
        }
    }

    /**
     * Throws if the key has no registered screen.
     */
    private fun show(key: String) = showPage(childFragmentManager, R.id.shelf_container, key, ScreenRegistry.screens[key]!!)
}
