/*
 * Shows a plain paged book list for a category, or for a tag when categoryId is zero, with no
 * filter controls, so status, length and sort are always sent as "0". initView sets up the title
 * bar, the search shortcut, the retry hook and a vertical list with spacing. Retry and load-more
 * both go through loadData. Each request asks for the adapter's current page, and loadData(true)
 * first resets that page to "1". Results and completion are passed to the adapter with the same
 * reset flag.
 */
package com.milanix.novel.book.ui.discover

import android.graphics.Color
import com.binder.ItemDataBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.itemtype.LayoutItemType
import com.api.ReportApi
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.lib.rv.itemtype.ItemHolder
import com.quatabex.BundleArgument
import com.core.ui.arch.XuArchActivity
import com.databinding.BookListGeneralBinding
import com.decoration.SpaceItemDecoration
import com.adapter.CommentListAdapter
import com.loading.showLoading
import com.paging.PageConfig
import com.request.launch as subscribe
import com.locator.ServiceLocator
import com.quateren.StateView
import com.milanix.novel.config.AppUtils
import com.ext.routeOnClick as openOnClick
import com.ext.systemBars as systemBarController
import com.M0.MathUtil
import kotlin.math.abs

class BookListGeneralActivity : XuArchActivity(R.layout.activity_book_list_general) {

    val binding: BookListGeneralBinding by lazy {
        MathUtil.bindContentView(this, BookListGeneralBinding::class.java)
    }

    private var useCdn: String by BundleArgument("", 2)

    /**
     * The title falls back to "List" when the bundle gives none.
     */
    private var title: String by BundleArgument("List", 2)

    private var categoryId: String by BundleArgument("0", 2)

    private var tagId: String by BundleArgument("0", 2)

    private val adapter = CommentListAdapter(
        LayoutItemType(BookCommon::class.java, R.layout.item_book_general) { holder: ItemHolder, item: Any? ->
            // bind the item to the row's data-binding variable
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        }
    )

    /**
     * The initial true is replaced in initView from categoryId before the first load.
     */
    private var hasCategory = true
    private var page = 1

    private val filterPanel = lazy { StateView.of(this) }

    override fun initView() {
        val controller = systemBarController()
        MathUtil.setupSystemBars(controller.window, false, Color.WHITE, controller, true)
        binding.titleBar.setNavigationOnClickListener {
            finish()
        }
        binding.titleBar.setTitle(title)
        binding.searchView.openOnClick("book/search")
        // categoryId must parse as an Int; for example "0" selects the tag endpoint with tagId,
        // while "12" or "-12" selects the category endpoint.
        hasCategory = abs(categoryId.toInt()) > 0
        filterPanel.value.presenter.onRetry = {
            loadData(true)
        }
        binding.bookList.itemAnimator = null
        val spacing = MathUtil.dp(resources, 12).toInt()
        binding.bookList.addItemDecoration(SpaceItemDecoration(spacing, spacing))
        binding.bookList.layoutManager = LinearLayoutManager(this)
        adapter.setPageConfig(PageConfig(0, 15))
        adapter.setLoadMore(false)
        // Load-more passes reset=false, so the request uses whatever page the adapter currently
        // holds.
        adapter.setOnLoadMore {
            page++
            loadData(false)
        }
        binding.bookList.adapter = adapter
    }

    override fun loadData(reset: Boolean) {
        if (reset) {
            // A reset sets the adapter page back to "1", and the request below reads that value
            // through adapter.currentPage.
            page = 1
            adapter.setPage("1")
        }
        // The three "0" arguments fill the status, length and sort slots, because this screen
        // offers no filters.
        val call = if (hasCategory) {
            ServiceLocator.create(ReportApi::class.java)
                .categoryBooks(
                    categoryId,
                    "0",
                    "0",
                    "0",
                    adapter.currentPage,
                    useCdn
                )
        } else {
            ServiceLocator.create(ReportApi::class.java)
                .tagBooks(
                    AppUtils.tagType(tagId),
                    tagId,
                    "0",
                    "0",
                    "0",
                    adapter.currentPage,
                    useCdn
                )
        }
        // The books go to the adapter together with the reset flag, so submit can tell a first
        // page from a later one.
        val observer = call.subscribe(this) { books ->
            adapter.submit(books, reset)
        }
        // onLoadFinished gets the same reset flag once the request completes.
        observer.onComplete = {
            adapter.onLoadFinished(reset)
        }
        observer.showLoading(this, getString(R.string.common_loading))
    }

}
