/*
 * Searches books by keyword, page by page, and shows the server's suggestions while the user
 * types. Each edit updates the clear button and the suggestion list, and requests new suggestions.
 * search() hides the suggestions, stores the trimmed text as keyword and reloads with refresh.
 * Load-more reuses that keyword with the adapter's current page. Since keyword changes only in
 * search(), later edits to the field do not change the pages load-more fetches.
 */
package com.milanix.novel.book.ui.discover

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.Z5.dataBindingItem
import com.adapter.CommentListAdapter
import com.adapter.ServiceAdapter
import com.ixleza.SearchFocusListener
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookSearchBinding
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.comic.data.SearchSuggest
import com.request.ApiResultHelper
import com.service.BookService
import com.views.singleClick

/**
 * Book search (route book/search): the server's books for a keyword, page by page; a blank keyword
 * is not searched. While typing, the server's suggestions show (a tap searches one) and the clear
 * button shows while the focused field has text.
 */
class BookSearchActivity : XuArchActivity(R.layout.activity_book_search) {
    val binding by viewBinding<ActivityBookSearchBinding>()
    private val adapter = CommentListAdapter(dataBindingItem<BookCommon>(R.layout.item_book_general))
    /**
     * Tapping a suggestion writes it into the field and searches it at once. Setting the text
     * fires the text listener, which shows the list and asks for suggestions again; search() then
     * hides the list.
     */
    private val suggestAdapter = ServiceAdapter(dataBindingItem<SearchSuggest>(R.layout.item_comic_search_suggest) { _, suggest ->
        binding.editKeyword.setText(suggest.name)
        search()
    })
    private var keyword = ""

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMore { loadData(false) }
        binding.btnSearch.singleClick { search() }
        // The listener returns true only for the search action, so other keyboard actions keep
        // their default handling.
        binding.editKeyword.setOnEditorActionListener { _, action, _ -> (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() } }
        binding.suggestList.adapter = suggestAdapter
        binding.editKeyword.onFocusChangeListener = SearchFocusListener(this, 3)
        binding.editKeyword.doAfterTextChanged {
            // The clear button needs both focus and text, while the suggestions need only text.
            binding.showClear = binding.editKeyword.hasFocus() && getKeyword().isNotEmpty()
            binding.showSuggest = getKeyword().isNotEmpty()
            showSuggestions()
        }
        binding.btnClear.setOnClickListener { binding.editKeyword.setText("") }
    }

    fun getKeyword() = binding.editKeyword.text.toString().trim()

    /** The server's suggestions for the typed keyword; a blank one asks nothing and hides them. */
    fun showSuggestions() {
        val word = getKeyword()
        // Visibility is set before the blank check, so clearing the field hides the list without
        // sending a request.
        binding.suggestList.visibility = if (word.isEmpty()) View.GONE else View.VISIBLE
        if (word.isEmpty()) return
        ApiResultHelper.observe(ServiceLocator.get(BookService::class.java).suggest(word), this) { suggestAdapter.setItems(it.data.orEmpty()) }
    }

    private fun search() {
        binding.suggestList.visibility = View.GONE
        keyword = binding.editKeyword.text.toString().trim()
        // A blank keyword is stored as empty and loads nothing, and the earlier results stay on
        // screen.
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
