/*
 * Shows books of one category or tag, with length, status and sort filter rows and a summary line,
 * and loads pages from ReportApi. initView reads the bundle arguments and picks tag mode when
 * tagId is non-zero. It also preselects each FilterGroup and wires filter changes, the filter bar,
 * tab clicks, retry and load-more to loadData. loadData(true) rereads the chosen filters, restarts
 * paging at "1" and rebuilds the summary, while loadData(false) requests the adapter's current
 * page. Each request passes the same reset flag to the adapter's submit and onLoadFinished.
 */
package com.milanix.novel.book.ui.discover

import android.graphics.Color
import com.binder.ItemDataBinding
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.itemtype.LayoutItemType
import com.api.ReportApi
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.CommonTabItem
import com.lib.rv.itemtype.ItemHolder
import com.booktabs.ActivityTabs
import com.quatabex.BundleArgument
import com.core.ui.arch.XuArchActivity
import com.databinding.BookListCategoryBinding
import com.viewext.onDebouncedClick
import com.decoration.SpaceItemDecoration
import com.filter.FilterGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.adapter.CommentListAdapter
import com.loading.showLoading
import com.paging.PageConfig
import com.request.launch as subscribe
import com.locator.ServiceLocator
import com.adapter.ServiceAdapter
import com.quateren.StateView
import com.milanix.novel.config.AppUtils
import com.ext.routeOnClick as openOnClick
import com.ext.systemBars as systemBarController
import com.M0.MathUtil
import kotlin.math.abs

class BookListCategoryActivity : XuArchActivity(R.layout.activity_book_list_category) {

    val binding: BookListCategoryBinding by lazy {
        MathUtil.bindContentView(this, BookListCategoryBinding::class.java)
    }

    /**
     * The filter groups are built on first access in initView, so the binding rows are not read
     * while the activity is being constructed.
     */
    private val lengthTab = lazy { FilterGroup(binding.filterLayout.lengthRow, ActivityTabs.lengths) }
    private val statusTab = lazy { FilterGroup(binding.filterLayout.statusRow, ActivityTabs.statuses) }
    private val sortTab = lazy { FilterGroup(binding.filterLayout.sortRow, ActivityTabs.sorts) }

    private var useCdn: String by BundleArgument("", 2)

    private var title: String by BundleArgument("", 2)

    private var categoryId: String by BundleArgument("0", 2)

    private var tagId: String by BundleArgument("0", 2)

    private var length: String by BundleArgument("0", 2)

    private var status: String by BundleArgument("0", 2)

    private var sort: String by BundleArgument("1", 2)

    /**
     * Clicking any tab reloads with reset, which sets page back to 1, so no separate page reset is
     * needed here.
     */
    private val tabAdapter = ServiceAdapter(
        LayoutItemType(CommonTabItem::class.java, R.layout.item_tab) { holder: ItemHolder, item: Any? ->
            holder.itemView.setOnClickListener { loadData(true) }
            // bind the item to the row's data-binding variable
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        }
    )
    private val bookAdapter = CommentListAdapter(
        LayoutItemType(BookCommon::class.java, R.layout.item_book_list) { holder: ItemHolder, item: Any? ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        }
    )
    private var page = 1

    /**
     * Retrying from the state view always reloads from the first page.
     */
    private val filterPanel = lazy { StateView.of(this) }

    /**
     * hasTagFilter chooses the request endpoint, and category holds the id sent to it, which is
     * the tag id in tag mode and the category id otherwise.
     */
    private var hasTagFilter = false
    private var category = ""

    private var titleText = ""

    /**
     * These start as the bundle defaults. initView reassigns them, and every reset load then
     * overwrites them with the current filter selections.
     */
    private var statusValue = status
    private var lengthValue = length
    private var sortValue = sort

    override fun initView() {
        val controller = systemBarController()
        MathUtil.setupSystemBars(controller.window, false, Color.WHITE, controller, true)
        binding.titleBar.setNavigationOnClickListener {
            finish()
        }
        binding.searchView.openOnClick("book/search")
        filterPanel.value.presenter.onRetry = {
            loadData(true)
        }
        binding.titleBar.setTitle(title)
        titleText = title
        statusValue = status
        lengthValue = length
        sortValue = sort
        // tagId must parse as an Int, because toInt throws otherwise; for example "0" gives
        // category mode with categoryId, while "7" or "-7" gives tag mode with tagId.
        hasTagFilter = abs(tagId.toInt()) > 0
        category = if (hasTagFilter) tagId else categoryId
        lengthTab.value.select(length)
        // Each filter change restarts at page 1 and reloads with reset, so results for the old
        // filter are not kept.
        lengthTab.value.onSelected = {
            page = 1
            loadData(true)
        }
        statusTab.value.select(status)
        statusTab.value.onSelected = {
            page = 1
            loadData(true)
        }
        binding.filterLayout.sortRow.visibility = View.VISIBLE
        sortTab.value.select(sort)
        sortTab.value.onSelected = {
            page = 1
            loadData(true)
        }
        binding.tabList.itemAnimator = null
        // Flexbox lets the tab chips wrap across lines instead of scrolling in a single row.
        binding.tabList.layoutManager = FlexboxLayoutManager(this)
        binding.tabList.adapter = tabAdapter
        binding.bookList.itemAnimator = null
        // 12dp is converted to pixels once and used for both spacing arguments of the decoration.
        val spacing = MathUtil.dp(resources, 12).toInt()
        binding.bookList.addItemDecoration(SpaceItemDecoration(spacing, spacing))
        bookAdapter.setPageConfig(PageConfig(0, 15))
        bookAdapter.setLoadMore(false)
        // Load-more passes reset=false, so loadData skips the filter reread and asks for
        // bookAdapter.currentPage.
        bookAdapter.setOnLoadMore {
            page++
            loadData(false)
        }
        binding.bookList.adapter = bookAdapter
        // The 1000 ms debounce stops rapid taps on the filter bar from firing overlapping
        // first-page reloads.
        binding.filterBar.onDebouncedClick(1000L) {
            page = 1
            loadData(true)
        }
        binding.bookList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The filter bar shows only when the list is scrolled away from the top, so an
                // offset of 0 hides it.
                binding.filterBar.isVisible = recyclerView.computeVerticalScrollOffset() > 0
            }
        })
    }

    override fun loadData(reset: Boolean) {
        if (reset) {
            // A group with no selection falls back to the bundle argument, for example sort stays
            // "1" when nothing is picked.
            statusValue = statusTab.value.selected ?: status
            lengthValue = lengthTab.value.selected ?: length
            sortValue = sortTab.value.selected ?: sort
            page = 1
            bookAdapter.setPage("1")

            // summary line: title followed by the chosen length, status and sort labels
            val text = mutableListOf<String>()
            if (titleText.isNotEmpty()) {
                text.add(titleText)
            }
            // Each value is used as an index into its label list through abs, and an index past
            // the end adds nothing; for example lengthValue "2" adds lengths[2].
            ActivityTabs.lengths.getOrNull(abs(lengthValue.toInt()))?.let { text.add(it) }
            ActivityTabs.statuses.getOrNull(abs(statusValue.toInt()))?.let { text.add(it) }
            ActivityTabs.sorts.getOrNull(abs(sortValue.toInt()))?.let { text.add(it) }
            binding.filterSummary.text = text.joinToString(".")
        }
        // Both endpoints get the same filter values and the adapter's current page, and tag mode
        // also sends the tag type from AppUtils.tagType(category).
        val observer = if (hasTagFilter) {
            ServiceLocator.create(ReportApi::class.java)
                .tagBooks(
                    AppUtils.tagType(category),
                    category,
                    statusValue,
                    lengthValue,
                    sortValue,
                    bookAdapter.currentPage,
                    useCdn
                )
        } else {
            ServiceLocator.create(ReportApi::class.java)
                .categoryBooks(
                    category,
                    statusValue,
                    lengthValue,
                    sortValue,
                    bookAdapter.currentPage,
                    useCdn
                )
        }.subscribe(this) { books ->
            bookAdapter.submit(books, reset)
        }
        // Completion is reported with the same reset flag as the submit, so the adapter can end
        // the first-page load or the load-more state to match.
        observer.onComplete = {
            bookAdapter.onLoadFinished(reset)
        }
        // The loading indicator is tied to this observer and shows the common loading string.
        observer.showLoading(this, getString(R.string.common_loading))
    }

}
