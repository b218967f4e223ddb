/*
 * Lists a book's chapters from BookService and wraps the list in loading, empty and error states.
 * initView wires the list and the retry action. Each loadData call shows loading first, then shows
 * content, empty or error depending on the answer.
 */
package com.milanix.novel.book.ui.detail

import com.Y3.BundleArgument
import com.Z5.dataBindingItem
import com.adapter.ServiceAdapter
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookChaptersBinding
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookChapter
import com.quateren.StateView
import com.request.ApiResultHelper
import com.service.BookService

/** A book's chapters (route book/chapters?bookId=); a chapter opens the reader there. */
class BookChaptersActivity : XuArchActivity(R.layout.activity_book_chapters) {
    val binding by viewBinding<ActivityBookChaptersBinding>()
    private val bookId by BundleArgument("")
    private val adapter = ServiceAdapter(dataBindingItem<BookChapter>(R.layout.item_book_chapter))
    private val states by lazy { StateView.of(this) }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        // Retry reloads with refresh true, but loadData never reads the flag and fetches the whole
        // list again each time.
        states.presenter.onRetry = { loadData(true) }
    }

    override fun loadData(refresh: Boolean) {
        states.showLoading()
        val request = ApiResultHelper.observe(ServiceLocator.get(BookService::class.java).chapters(bookId), this) { result ->
            adapter.setItems(result.data.orEmpty())
            // A null list and an empty list both clear the adapter and show the empty state, so no
            // rows from an earlier load stay on screen.
            if (result.data.isNullOrEmpty()) states.showEmpty() else states.showContent()
        }
        request.onError = { states.showError() }
    }

    companion object {
        /** The screen's arguments, as the Java callers read them. */
        @JvmField val delegatedProperties: Array<com.zb.v> = arrayOf(com.M0.MathUtil.propertyRef(BookChaptersActivity::class.java, "bookId", "getBookId()Ljava/lang/String;", 0, com.sb.D.a))
    }
}
