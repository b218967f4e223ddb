package com.I5

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.ui.discover.ComicListCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicRankingActivity

/** A comic list's scrolling (6: category list, 7: ranking): the filter summary bar shows once the list has left its top. */
class ScrollListener(private val target: Any, private val id: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrolled = recyclerView.computeVerticalScrollOffset() > 0
        when (id) {
            6 -> (target as ComicListCategoryActivity).binding.filterButton.isVisible = scrolled
            7 -> (target as ComicRankingActivity).binding.filterButton.isVisible = scrolled
        }
    }
}
