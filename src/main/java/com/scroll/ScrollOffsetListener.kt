package com.scroll

import com.google.android.material.appbar.AppBarLayout
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import kotlin.math.abs

/** The comic detail's header scrolling (2): the tool bar fades as the header scrolls away. */
class ScrollOffsetListener(private val activity: ComicDetailActivity, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        activity.binding.ivBgBack.alpha = if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
    }
}
