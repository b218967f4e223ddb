/*
 * Shows a paged grid of comics for one category or one tag, with tab chips above it and a sort
 * header. setupViews reads the bundle arguments, picks tag or category mode once, and wires the
 * sort state, both lists and the filter button. The retry, sort-change, load-more and
 * filter-button callbacks all call loadData. loadData(true) resets paging to page 1 and rebuilds
 * the filter label, while loadData(false) requests the adapter's current page. Each result goes to
 * comicAdapter.submit with the reload flag, and onLoadFinished runs when the request completes.
 */
package com.milanix.novel.comic.ui.discover

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.H5.TabClickListener
import com.I5.ScrollListener
import com.K6.SpanHelper
import com.L6.ErrorMessageHelper
import com.M0.MathUtil
import com.V6.CategoryViewModel
import com.decoration.SpaceItemDecoration
import com.adapter.ServiceAdapter
import com.Y3.BundleArgument
import com.quateren.StateView
import com.Z5.dataBindingItem
import com.adapter.CommentListAdapter
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.book.data.CommonTabItem
import com.core.ui.arch.XuArchActivity
import com.paging.PageConfig
import com.milanix.novel.config.AppUtils
import com.ea.DatabaseBuilder
import com.locator.ServiceLocator
import com.google.android.flexbox.FlexboxLayoutManager
import com.api.ComicApi
import com.i5.ComicListCategoryBinding
import com.m5.ComicSortOptions
import com.click.ViewDebouncer
import com.request.ApiResultHelper
import kotlin.math.abs

class ComicListCategoryActivity : XuArchActivity(R.layout.activity_comic_list_category) {

    val binding: ComicListCategoryBinding by lazy {
        MathUtil.bindContentView(this, ComicListCategoryBinding::class.java)
    }

    /**
     * Numeric arguments arrive as strings and are parsed with toInt where needed, so the "0"
     * defaults give category mode and the first sort.
     */
    private var useCdn by BundleArgument("")
    private var title by BundleArgument("")
    private var categoryId by BundleArgument("0")
    private var tagId by BundleArgument("0")
    private var sort by BundleArgument("0")

    /**
     * hasTag and categoryKey are set once in setupViews and decide which endpoint loadData calls.
     */
    private var hasTag = false
    private var categoryKey = ""
    private val sortState by lazy { CategoryViewModel(0, 0) }
    private var titleValue = ""
    private val tabAdapter = ServiceAdapter(
        dataBindingItem<CommonTabItem>(R.layout.item_comic_tab, onClick = TabClickListener(this, 25))
    )
    private val comicAdapter = CommentListAdapter(
        dataBindingItem<ComicCommon>(R.layout.item_comic_list)
    )

    private val searchHolder by lazy { StateView.of(this) }
    /**
     * Starts from the sort argument and is replaced on every reload by the sort header's
     * selection.
     */
    private var sortValue = sort
    private var page = 1

    override fun setupViews() {
        val systemBars = DatabaseBuilder.systemBars(this)
        MathUtil.setupSystemBars(systemBars.window, false, Color.WHITE, systemBars, true)

        binding.titleBar.setNavigationOnClickListener {
            finish()
        }

        DatabaseBuilder.routeOnClick(binding.searchButton, "comic/search")

        searchHolder.presenter.onRetry = {
            loadData(true)
        }

        binding.titleBar.setTitle(title)
        titleValue = title
        // Any non-zero tag id, negative ones included through abs, switches to tag mode. tagId "0"
        // keeps categoryId as the key, while tagId "-4" makes "-4" the key and hides the sort
        // options below.
        hasTag = abs(tagId.toInt()) > 0
        categoryKey = if (hasTag) tagId else categoryId
        binding.filterPanel.visibility = View.GONE

        binding.sortHeader.sortOptions.visibility = if (hasTag) View.GONE else View.VISIBLE
        // The initial selection comes from the sort argument, and a sort change triggers a full
        // reload so paging restarts at page 1.
        sortState.apply {
            select(sort)
            attach(binding.sortHeader.sortOptions)
            onSortChanged = {
                loadData(true)
            }
        }

        binding.tabList.itemAnimator = null
        val spacing = MathUtil.dp(resources, 10).toInt()
        binding.tabList.addItemDecoration(SpaceItemDecoration(spacing, spacing))

        // Flexbox lets the tab chips wrap across rows instead of scrolling in one line.
        binding.tabList.layoutManager = FlexboxLayoutManager(this)
        binding.tabList.adapter = tabAdapter

        binding.comicList.itemAnimator = null
        val spacing3 = MathUtil.dp(resources, 12).toInt()
        binding.comicList.addItemDecoration(SpaceItemDecoration(spacing3, spacing3))

        binding.comicList.layoutManager = GridLayoutManager(this, SpanHelper.spanCount(this, 3))
        // Load-more starts off. Its callback calls loadData(false), which sends
        // comicAdapter.currentPage unchanged instead of resetting it to 1.
        comicAdapter.setPageConfig(PageConfig(0, 15))
        comicAdapter.setLoadMore(false)
        comicAdapter.setOnLoadMore {
            loadData(false)
        }
        binding.comicList.adapter = comicAdapter

        // The filter button reloads from page 1 using whatever sort the header currently holds.
        ViewDebouncer.setOnClick(binding.filterButton, 1000L) {
            loadData(true)
        }

        binding.comicList.addOnScrollListener(ScrollListener(this, 6))

    }

    override fun loadData(reload: Boolean) {
        if (reload) {
            // Falls back to the sort argument when the header has nothing selected.
            sortValue = sortState.selectedSort ?: sort
            page = 1
            comicAdapter.setPage(page.toString())

            // Example: title "Action" with sortValue "2" gives "Action." followed by sortNames[2].
            // An out-of-range index adds nothing and leaves just "Action". Tag mode leaves the
            // label as it is.
            if (!hasTag) {
                val labels = ArrayList<String>()
                if (titleValue.isNotEmpty()) labels.add(titleValue)
                ComicSortOptions.sortNames.getOrNull(abs(sortValue.toInt()))?.let { sortName ->
                    labels.add(sortName)
                }
                binding.filterText.text = labels.joinToString(".")
            }
        }
        // Tag mode also sends AppUtils.tagType(categoryKey). Both calls send the adapter's current
        // page, which follows setPage("1") on a reload.
        val request = ApiResultHelper.observe(
            if (hasTag) {
                ServiceLocator.create(ComicApi::class.java).tagComics(
                    AppUtils.tagType(categoryKey), categoryKey, sortValue, comicAdapter.currentPage, useCdn
                )
            } else {
                ServiceLocator.create(ComicApi::class.java).categoryComics(
                    categoryKey, sortValue, comicAdapter.currentPage,
                    useCdn
                )
            }, this
        ) { result ->
            comicAdapter.submit(result, reload)
        }
        // Completion passes the same reload flag to onLoadFinished, so the adapter can tell a
        // refresh apart from an appended page.
        request.onComplete = {
            comicAdapter.onLoadFinished(reload)
        }
        ErrorMessageHelper.showLoading(request, this, getString(R.string.common_loading))
    }

}
