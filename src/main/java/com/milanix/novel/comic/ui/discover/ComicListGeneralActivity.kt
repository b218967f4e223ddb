/*
 * Shows a paged grid of comics for a category id or, when that id is zero, for a tag id, with the
 * sort always sent as "0". setupViews sets up the toolbar, search shortcut, retry hook and grid,
 * and fixes the mode once. loadData(true) restarts at page 1, while loadData(false) comes from the
 * adapter's load-more callback and requests the adapter's current page. Results go to
 * comicAdapter.submit with the reload flag, and onLoadFinished follows completion.
 */
package com.milanix.novel.comic.ui.discover

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.K6.SpanHelper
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
import com.ea.DatabaseBuilder
import com.locator.ServiceLocator
import com.api.ComicApi
import com.i5.ComicListGeneralBinding
import com.request.ApiResultHelper
import kotlin.math.abs

class ComicListGeneralActivity : XuArchActivity(R.layout.activity_comic_list_general) {

    val binding: ComicListGeneralBinding by lazy {
        MathUtil.bindContentView(this, ComicListGeneralBinding::class.java)
    }

    private var useCdn by BundleArgument("")
    private var title by BundleArgument("List")
    private var page by BundleArgument("0")
    private var categoryId by BundleArgument("0")
    private var tagId by BundleArgument("0")

    private val comicAdapter = CommentListAdapter(
        dataBindingItem<ComicCommon>(R.layout.item_comic_general)
    )

    private val searchHolder by lazy { StateView.of(this) }
    /**
     * Defaults to true, but setupViews overwrites it before any load can run.
     */
    private var hasCategory = true
    private var currentPage = 1

    override fun setupViews() {
        val systemBars = DatabaseBuilder.systemBars(this)
        MathUtil.setupSystemBars(systemBars.window, false, Color.WHITE, systemBars, true)
        binding.titleBar.setNavigationOnClickListener {
            finish()
        }
        binding.titleBar.setTitle(title)
        DatabaseBuilder.routeOnClick(binding.searchButton, "comic/search")
        // Any non-zero category id, negatives included through abs, selects categoryComics.
        // Category "0" falls through to tagComics keyed by tagId.
        hasCategory = abs(categoryId.toInt()) > 0
        searchHolder.presenter.apply {
            onRetry = {
                loadData(true)
            }
        }

        binding.comicList.itemAnimator = null
        val spacing3 = MathUtil.dp(resources, 12).toInt()
        binding.comicList.addItemDecoration(SpaceItemDecoration(spacing3, spacing3))

        binding.comicList.layoutManager = GridLayoutManager(this, SpanHelper.spanCount(this, 3))
        // Load-more starts off. Its callback requests later pages without resetting the page.
        comicAdapter.setPageConfig(PageConfig(0, 15))
        comicAdapter.setLoadMore(false)
        comicAdapter.setOnLoadMore {
            loadData(false)
        }
        binding.comicList.adapter = comicAdapter

    }

    override fun loadData(reload: Boolean) {
        if (reload) {
            // currentPage only mirrors the reset. Both requests read comicAdapter.currentPage
            // rather than this field.
            currentPage = 1
            comicAdapter.setPage(currentPage.toString())
        }

        // The sort is fixed at "0" in both branches, so this screen has no sort choice. The tag
        // branch also sends AppUtils.tagType(tagId).
        val request = ApiResultHelper.observe(
            if (hasCategory) {
                ServiceLocator.create(ComicApi::class.java)
                    .categoryComics(categoryId, "0", comicAdapter.currentPage, useCdn)
            } else {
                ServiceLocator.create(ComicApi::class.java)
                    .tagComics(AppUtils.tagType(tagId), tagId, "0", comicAdapter.currentPage, useCdn)
            }, this
        ) { result ->
            comicAdapter.submit(result, reload)
        }
        // The reload flag is passed through so a refresh and an appended page finish the same way
        // they were submitted.
        request.onComplete = {
            comicAdapter.onLoadFinished(reload)
        }
        ErrorMessageHelper.showLoading(request, this, getString(R.string.common_loading))
    }


}
