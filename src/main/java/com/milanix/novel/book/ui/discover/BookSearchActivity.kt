package com.milanix.novel.book.ui.discover

import android.view.inputmethod.EditorInfo
import com.Z5.dataBindingItem
import com.adapter.CommentListAdapter
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookSearchBinding
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.request.ApiResultHelper
import com.service.BookService
import com.views.singleClick

/** Book search (route book/search): the server's books for a keyword, page by page; a blank keyword is not searched. */
class BookSearchActivity : XuArchActivity(R.layout.activity_book_search) {
    val binding by viewBinding<ActivityBookSearchBinding>()
    private val adapter = CommentListAdapter(dataBindingItem<BookCommon>(R.layout.item_book_general))
    private var keyword = ""

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMore { loadData(false) }
        binding.btnSearch.singleClick { search() }
        binding.editKeyword.setOnEditorActionListener { _, action, _ -> (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() } }
    }

    fun getKeyword() = binding.editKeyword.text.toString().trim()

    /** The book search has no suggestions: nothing to show. */
    fun showSuggestions() = Unit

    private fun search() {
        keyword = binding.editKeyword.text.toString().trim()
        if (keyword.isNotEmpty()) loadData(true)
    }

    override fun loadData(refresh: Boolean) {
        if (keyword.isEmpty()) return
        if (refresh) adapter.setPage("")
        val request = ApiResultHelper.observe(ServiceLocator.get(BookService::class.java).search(keyword, adapter.currentPage), this) { page ->
            adapter.submit(page, refresh)
        }
        request.onComplete = { adapter.onLoadFinished(refresh) }
    }

    companion object {
        /** The screen's state, as the Java callers read it. */
        @JvmField val delegatedProperties: Array<com.zb.v> = arrayOf(com.M0.MathUtil.propertyRef(BookSearchActivity::class.java, "keyword", "getKeyword()Ljava/lang/String;", 0, com.sb.D.a))
    }
}
