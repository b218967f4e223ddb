/*
 * Lists an author's books in a paged list loaded from BookService.authors. initView sets up the
 * list and two hooks: a retry action on the state view that reloads from page 1, and a load-more
 * hook that fetches the next page. loadData then sends the request with the adapter's current
 * page, and it either submits the result or tells the adapter that loading finished. The page
 * number lives in the adapter, so a refresh resets it there before the request.
 */
package com.milanix.novel.book.ui.discover

import android.graphics.Color
import com.binder.ItemDataBinding
import android.util.TypedValue
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.locator.ServiceLocator as ApiClient
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.core.ui.arch.XuArchActivity
import com.request.launch as request
import com.common.toIntSafe
import com.databinding.ActivityBookListAuthorBinding
import com.decoration.SpaceItemDecoration
import com.Y3.BundleArgument as IntentExtra
import com.paging.PageConfig
import com.itemtype.ItemType
import com.ext.routeOnClick as clickToRoute
import com.ext.systemBars as statusBar
import com.core.ui.arch.viewBinding
import com.loading.showLoading as launchWithLoading
import com.adapter.CommentListAdapter as LoadMoreAdapter
import com.service.BookService
import com.quateren.StateView

class BookListAuthorActivity : XuArchActivity(R.layout.activity_book_list_author) {

    val binding by viewBinding<ActivityBookListAuthorBinding>()

    private val useCdn by IntentExtra("")
    private val title by IntentExtra("Author")
    private val authorId by IntentExtra("0")

    /**
     * Rows are BookCommon items, bound by setting ITEM on the data binding already attached to the
     * view.
     */
    private val adapter = LoadMoreAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_general) { holder, item ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        }
    )

    private var page = 1

    private val stateHelper by lazy { StateView.of(this) }

    override fun initView() {
        val statusBar = statusBar()
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.setTitle(title)
        binding.btnSearch.clickToRoute(EVENT_SEARCH)
        stateHelper.presenter.onRetry = {
            loadData(true)
        }
        binding.recyclerView.itemAnimator = null
        // 12dp converted to pixels for both item spacings; at density 3.0 this gives 36px.
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
        ).toInt()
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(space, space))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setPageConfig(PageConfig(0, 15))
        adapter.setLoadMore(false)
        adapter.setOnLoadMore {
            loadData(false)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            // 刷新
            page = 1
            adapter.setPage(page.toString())
        }
        val service = ApiClient.create(BookService::class.java)
        // authorId is sent twice, once as an integer through toIntSafe and once as the raw string,
        // along with the adapter's current page and the useCdn argument.
        val request = service.authors(authorId.toIntSafe(), authorId, adapter.currentPage, useCdn)
            .request(this) { data ->
                adapter.submit(data, refresh)
            }
        // On failure, onLoadFinished is still called with the same refresh flag that a successful
        // submit would carry.
        request.onError = {
            adapter.onLoadFinished(refresh)
        }
        // Starts the request and passes the common_loading text to the loading display.
        request.launchWithLoading(this, getString(R.string.common_loading))
    }

    private companion object {

        private const val EVENT_SEARCH = "book/search"
    }
}
