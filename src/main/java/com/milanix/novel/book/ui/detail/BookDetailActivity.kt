/*
 * Shows one book's detail page. loadData fetches the detail from BookService, stores it in detail
 * and makes it the only row of the list. It then checks the local shelf on a background thread to
 * mark the shelf button. Tapping that button writes the book to the database and marks it the same
 * way; the start button routes to the reader with the same bookId. Because detail starts null, the
 * shelf button does nothing until a detail has loaded.
 */
package com.milanix.novel.book.ui.detail

import android.net.Uri
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.Y3.BundleArgument
import com.adapter.ServiceAdapter
import com.config.ApplicationHolder
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookDetailBinding
import com.detail.BookDetailViewModel
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.quateren.StateView
import com.request.ApiResultHelper
import com.router.Router
import com.service.BookService
import com.viewutils.ViewAnimUtils
import com.views.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A book's page (route book/detail?bookId=): its header with labels and chapters link, start reading, add to the shelf. */
class BookDetailActivity : XuArchActivity(R.layout.activity_book_detail) {
    val binding by viewBinding<ActivityBookDetailBinding>()
    private val viewModel: BookDetailViewModel by viewModels()
    private val bookId by BundleArgument("")
    private val adapter = ServiceAdapter(*ApplicationHolder.listBinders())
    private val states by lazy { StateView.of(this) }
    private var detail: BookDetail? = null

    override fun initView() {
        viewModel.bookId = bookId
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        states.presenter.onRetry = { loadData(true) }
        binding.btnStart.singleClick { Router.open(this, Uri.parse("book/read?bookId=$bookId")) }
        binding.btnFavor.singleClick { detail?.let(::addToShelf) }
    }

    override fun loadData(refresh: Boolean) {
        states.showLoading()
        val request = ApiResultHelper.observe(ServiceLocator.get(BookService::class.java).detail(bookId), this) { result ->
            val book = result.data ?: return@observe states.showError()
            detail = book
            binding.toolbar.title = book.title
            adapter.setItems(listOf(book))
            states.showContent()
            lifecycleScope.launch {
                // The shelf query runs on IO and the button update runs back in lifecycleScope,
                // whose work is cancelled when the activity is destroyed.
                val onShelf = withContext(Dispatchers.IO) { dao().favorBooks().any { it.id == book.bookId } }
                if (onShelf) showOnShelf()
            }
        }
        request.onError = { states.showError() }
    }

    private fun addToShelf(book: BookDetail) {
        lifecycleScope.launch {
            // The record holds only id, title and cover; all other BookRecord fields keep their
            // defaults.
            withContext(Dispatchers.IO) { dao().addToShelf(listOf(BookRecord().apply { id = book.bookId; title = book.title; cover = book.cover })) }
            showOnShelf()
        }
    }

    /**
     * Disabling the button stops the same book being added twice from this screen.
     */
    private fun showOnShelf() {
        binding.btnFavor.setText(R.string.book_detail_favored)
        binding.btnFavor.isEnabled = false
    }

    private fun dao() = ViewAnimUtils.buildDb(this).bookDao()

    companion object {
        /** The screen's arguments, as the Java callers read them. */
        @JvmField val delegatedProperties: Array<com.zb.v> = arrayOf(com.M0.MathUtil.propertyRef(BookDetailActivity::class.java, "bookId", "getBookId()Ljava/lang/String;", 0, com.sb.D.a))
    }
}
