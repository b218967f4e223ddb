/*
 * Shows a ranked comic list in a single column for one rankType, filtered by status and length
 * taken from the bundle. setupViews configures the toolbar and falls back to the ranking title
 * string when the title is empty. It also sets up the search shortcut, retry hook, list, load-more
 * callback and filter button, each of which reaches loadData. loadData(true) restarts paging at
 * page 1. Every call logs the flag and adapter page, requests rankingComics for the adapter's
 * current page, and adds RequestHook(13) before showLoading.
 */
package com.milanix.novel.comic.ui.discover

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.I5.ScrollListener
import com.L6.ErrorMessageHelper
import com.M0.MathUtil
import com.decoration.SpaceItemDecoration
import com.Y3.BundleArgument
import com.quateren.StateView
import com.Z5.dataBindingItem
import com.adapter.CommentListAdapter
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCommon
import com.core.ui.arch.XuArchActivity
import com.paging.PageConfig
import com.milanix.novel.config.AppUtils
import com.milanix.novel.config.RequestHook
import com.ea.DatabaseBuilder
import com.locator.ServiceLocator
import com.api.ComicApi
import com.i5.ComicRankingBinding
import com.click.ViewDebouncer
import com.request.ApiResultHelper

class ComicRankingActivity : XuArchActivity (R.layout.activity_comic_ranking) {

    val binding: ComicRankingBinding by lazy {
        MathUtil.bindContentView(this, ComicRankingBinding::class.java)
    }

    private var title by BundleArgument("")
    /**
     * Defaults are rankType "1" and "0" for length and status. All three are sent to the API as
     * strings without parsing.
     */
    private var rankType by BundleArgument("1")
    private var length by BundleArgument("0")
    private var status by BundleArgument("0")

    private val adapter = CommentListAdapter(
        dataBindingItem<ComicCommon>(R.layout.item_comic_ranking)
    )


    private val searchHolder by lazy { StateView.of(this) }

    /**
     * Only holds the value reset to 1 and handed to adapter.setPage. Requests read
     * adapter.currentPage instead.
     */
    private var page = 1

    /**
     * Captured once on first use (the intent is attached by then), so reloads and filter taps
     * always reuse the initial status argument.
     */
    private val statusValue by lazy { status }

    /**
     * Captured lazily like statusValue, so the length sent stays the one read on first access.
     */
    private val lengthValue by lazy { length }

    override fun setupViews() {

        val systemBars = DatabaseBuilder.systemBars(this)
        MathUtil.setupSystemBars(systemBars.window, false, Color.WHITE, systemBars, true)
        binding.titleBar.setTitle(title.ifEmpty { getString(R.string.book_title_ranking) })
        binding.titleBar.setNavigationOnClickListener {
            finish()
        }
        DatabaseBuilder.routeOnClick(binding.searchButton, "comic/search")


        searchHolder.presenter.apply {
            onRetry = {
                loadData(true)
            }
        }
        binding.comicList.itemAnimator = null
        val spacing3 = MathUtil.dp(resources, 12).toInt()
        binding.comicList.addItemDecoration(SpaceItemDecoration(spacing3, spacing3))
        // Rankings use a linear layout instead of the span-count grid of the other lists.
        binding.comicList.layoutManager = LinearLayoutManager(this)
        adapter.setPageConfig(PageConfig(0, 15))
        // Load-more starts off. Its callback calls loadData(false), which keeps the adapter's
        // current page.
        adapter.setLoadMore(false)
        adapter.setOnLoadMore {
            loadData(false)
        }
        binding.comicList.adapter = adapter

        // Reloads from page 1, but with the captured status and length values, so the request
        // parameters do not change.
        ViewDebouncer.setOnClick(binding.filterButton, 1000L) {
            loadData(true)
        }

        binding.comicList.addOnScrollListener(ScrollListener(this, 7))

    }

    override fun loadData(reload: Boolean) {
        if (reload) {
            page = 1
            adapter.setPage(page.toString())
            val appendFilter = mutableListOf<String>()
            binding.filterText.text = appendFilter.joinToString(".")
        }
        // Logs the reload flag together with the page about to be requested.
        AppUtils.log("load $reload | ${adapter.currentPage}")
        val request = ApiResultHelper.observe(
            ServiceLocator.create(ComicApi::class.java)
                .rankingComics(rankType, statusValue, lengthValue, adapter.currentPage),
            this
        ) { result ->
            adapter.submit(result, reload)
        }
        // onLoadFinished gets the same reload flag that submit received.
        request.onComplete = {
            adapter.onLoadFinished(reload)
        }
        // The hook is attached to this request only, after the completion callback and before the
        // request is passed to showLoading.
        request.interceptors.add(RequestHook(13))
        ErrorMessageHelper.showLoading(request, this, getString(R.string.common_loading))
    }

}
