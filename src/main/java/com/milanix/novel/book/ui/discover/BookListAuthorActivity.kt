package com.milanix.novel.book.ui.discover

import android.util.TypedValue
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.ApiClient
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.c.ui.arch.XuArchActivity
import com.callext.request
import com.common.toIntSafe
import com.databinding.ActivityBookListAuthorBinding
import com.decoration.SpaceItemDecoration
import com.extra.IntentExtra
import com.footer.LoadMoreFooter
import com.itemtype.ItemType
import com.ktx.clickToRoute
import com.ktx.statusBar
import com.ktx.viewBinding
import com.loading.launchWithLoading
import com.loadmore.LoadMoreAdapter
import com.service.BookService
import com.state.StateLayoutHelper

class BookListAuthorActivity : XuArchActivity(R.layout.activity_book_list_author) {

    val binding by viewBinding<ActivityBookListAuthorBinding>()

    private val useCdn by IntentExtra("")
    private val title by IntentExtra("Author")
    private val authorId by IntentExtra("0")

    private val adapter = LoadMoreAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_general) { holder, item ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    private var page = 1

    private val stateHelper by lazy { StateLayoutHelper(this) }

    override fun initView() {
        val statusBar = statusBar()
        (statusBar.window as Window).statusBarColor = -1
        statusBar.setLightStatusBar(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.setTitle(title)
        binding.btnSearch.clickToRoute(EVENT_SEARCH)
        // Retry always reloads from page 1.
        stateHelper.stateView().onRetry = {
            loadData(true)
        }
        binding.recyclerView.itemAnimator = null
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
        ).toInt()
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(space, space))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Load-more starts disabled, so the first page comes only from loadData(true).
        val l = LoadMoreFooter(0, 15)
        adapter.setLoadMoreView(l)
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMoreListener {
            loadData(false)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * A refresh resets the adapter to page 1; load-more requests use whatever page the adapter
     * currently holds, not the page field.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            // 刷新
            page = 1
            adapter.updatePage(page.toString())
        }
        val service = ApiClient.create(BookService::class.java)
        // The author id is sent twice, as an int through toIntSafe and as the raw string.
        val request = service.authors(authorId.toIntSafe(), authorId, adapter.page, useCdn)
            .request(this) { data ->
                adapter.onPageLoaded(refresh, data)
            }
        // Set before launching so a failed request reaches the adapter; refresh tells it whether
        // the first page or an extra page failed.
        request.onError = {
            adapter.onLoadFailed(refresh)
        }
        request.launchWithLoading(this, getString(R.string.common_loading))
    }

    private companion object {

        private const val EVENT_SEARCH = "book/search"
    }
}
