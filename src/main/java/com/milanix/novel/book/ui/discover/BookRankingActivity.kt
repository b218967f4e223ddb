/*
 * Lists ranked books of one type, page by page. loadData asks BookService for the adapter's
 * current page, hands the answer to the adapter and reports when the request ends. The adapter's
 * load-more callback calls loadData without refresh to fetch the next page.
 */
package com.milanix.novel.book.ui.discover

import com.Y3.BundleArgument
import com.Z5.dataBindingItem
import com.adapter.CommentListAdapter
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookListBlockBinding
import com.ext.routeOnClick
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.request.ApiResultHelper
import com.service.BookService

/** The book ranking (route book/ranking?type=): the server's most read books, page by page. */
class BookRankingActivity : XuArchActivity(R.layout.activity_book_list_block) {
    val binding by viewBinding<ActivityBookListBlockBinding>()
    /**
     * Without a type argument, the ranking requested is "0".
     */
    private val type by BundleArgument("0")
    private val adapter = CommentListAdapter(dataBindingItem<BookCommon>(R.layout.item_book_general))

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setTitle(R.string.book_ranking)
        binding.btnSearch.routeOnClick("book/search")
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMore { loadData(false) }
    }

    override fun loadData(refresh: Boolean) {
        // A refresh resets the adapter's page to the empty string before the request; a load-more
        // sends the page the adapter already holds.
        if (refresh) adapter.setPage("")
        val request = ApiResultHelper.observe(ServiceLocator.get(BookService::class.java).ranking(type, adapter.currentPage), this) { page ->
            adapter.submit(page, refresh)
        }
        // The adapter's loading state is closed from onComplete with the same refresh flag,
        // separately from the page handed over on success.
        request.onComplete = { adapter.onLoadFinished(refresh) }
    }

    companion object {
        /** The screen's arguments, as the Java callers read them. */
        @JvmField val delegatedProperties: Array<com.zb.v> = arrayOf(com.M0.MathUtil.propertyRef(BookRankingActivity::class.java, "type", "getType()Ljava/lang/String;", 0, com.sb.D.a))
    }
}
