/*
 * Runs movie search: a keyword typed into txtSearch brings suggestions, and a search fetches
 * results page by page into a two-column grid. A search starts from the button, a kept word or a
 * suggestion. search keeps the history newest first in VideoSearchHistoryStore and redraws it
 * through the same handler used at start-up, and loading stops a second new search while one is
 * running. Most outcomes go to MovieSearchResultHandler, which the int kind tells apart, and the
 * recommended block is fetched once when the view is set up.
 */
package com.milanix.novel.video.ui.discover

import com.binder.ItemDataBinding
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.adapter.CommentListAdapter
import com.adapter.ServiceAdapter
import com.binding.MovieSearchBinding
import com.c.data.SimpleData
import com.config.ApplicationHolder
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.itemtype.itemType
import com.ixleza.MovieSearchAction
import com.ixleza.MovieSearchResultHandler
import com.ixleza.SearchFocusListener
import com.ixleza.VideoSearchHistoryStore
import com.locator.ServiceLocator
import com.milanix.novel.video.R
import com.milanix.novel.video.data.Movie1
import com.milanix.novel.video.data.VideoSearchHistory
import com.milanix.novel.video.data.VideoSearchSuggest
import com.request.ApiResultHelper
import com.video.api.VideoService

/**
 * Movie search (route movie/search): the kept keywords, suggestions while typing, the recommended
 * block while nothing is searched, and the movies found page by page; a searched keyword is kept,
 * newest first.
 */
class MovieSearchActivity : XuArchActivity(R.layout.activity_movie_search) {
    val binding by viewBinding<MovieSearchBinding>()
    /**
     * Tapping a kept word puts it in the field, which also fires the text listener, and then
     * starts a new search.
     */
    @JvmField val historyAdapter = ServiceAdapter(itemType<String>(R.layout.item_video_search_history, ItemDataBinding.ITEM) { word, _ -> binding.txtSearch.setText(word); search(true) })
    @JvmField val suggestAdapter = ServiceAdapter(itemType<VideoSearchSuggest>(R.layout.item_video_search_suggest, ItemDataBinding.ITEM) { suggest, _ -> binding.txtSearch.setText(suggest.title); search(true) })
    /**
     * Built on the first read of value, which initView does when attaching it to recommendList.
     */
    @JvmField val recommendAdapter = lazy { ServiceAdapter(*ApplicationHolder.movieBinders()) }
    @JvmField val sections = ArrayList<Any>()
    @JvmField var sectionList: List<Any>? = null
    /**
     * Set before each search request; while it is true a new search is refused, but a next-page
     * search still runs.
     */
    @JvmField var loading = false
    private val resultAdapter = CommentListAdapter(itemType<Movie1>(R.layout.item_movie_ranking, ItemDataBinding.ITEM))

    /**
     * Trimmed, so a keyword of only spaces counts as empty and is neither suggested nor searched.
     */
    fun getKeyword() = binding.txtSearch.text.toString().trim()

    /** The handlers clear a retry on failure; this screen has no retry button to hold one. */
    @Suppress("UNUSED_PARAMETER")
    fun setRetry(action: (() -> Any?)?) = Unit

    override fun initView() {
        binding.historyList.adapter = historyAdapter
        binding.suggestList.layoutManager = LinearLayoutManager(this)
        binding.suggestList.adapter = suggestAdapter
        binding.recommendList.layoutManager = LinearLayoutManager(this)
        binding.recommendList.adapter = recommendAdapter.value
        binding.resultList.layoutManager = GridLayoutManager(this, 2)
        binding.resultList.adapter = resultAdapter
        resultAdapter.setOnLoadMore { MovieSearchAction(this, 0).invoke() }
        binding.txtSearch.onFocusChangeListener = SearchFocusListener(this, 0)
        // Every edit, including setText from a tap and the clear button, shows or hides the
        // suggestion list and the clear button by whether a keyword remains, and asks for
        // suggestions when one does.
        binding.txtSearch.doAfterTextChanged {
            binding.showSuggest = getKeyword().isNotEmpty()
            binding.setShowClear(binding.showSuggest)
            binding.suggestList.isVisible = binding.showSuggest
            if (binding.showSuggest) showSuggestions()
        }
        binding.btnClear.setOnClickListener { binding.txtSearch.text.clear() }
        binding.btnSearch.setOnClickListener { MovieSearchResultHandler(this, 2).invoke(it) }
        binding.btnClearHistory.setOnClickListener { MovieSearchResultHandler(this, 1).invoke(it) }
        binding.btnCancel.setOnClickListener { MovieSearchResultHandler(this, 8).invoke(it) }
        MovieSearchResultHandler(this, 0).invoke(SimpleData(VideoSearchHistoryStore.getVideoSearchHistory().videoWords))
        ApiResultHelper.observe(ServiceLocator.get(VideoService::class.java).movieBlock(), this) { MovieSearchResultHandler(this, 9).invoke(it.data) }
    }

    /** Suggestions for the keyword typed. */
    fun showSuggestions() {
        ApiResultHelper.observe(ServiceLocator.get(VideoService::class.java).searchSuggest(getKeyword()), this, MovieSearchResultHandler(this, 3))
            .onError = MovieSearchResultHandler(this, 4)
    }

    /** Searches the keyword from its first page (newSearch), or its next page; a blank keyword is not searched. */
    fun search(newSearch: Boolean) {
        val keyword = getKeyword()
        if (keyword.isEmpty() || (newSearch && loading)) return
        if (newSearch) {
            resultAdapter.setPage("")
            // The keyword goes first and its older copy is removed: kept [b, a, c] and searching a
            // gives [a, b, c]; a new word x gives [x, b, a, c].
            val words = listOf(keyword) + (VideoSearchHistoryStore.getVideoSearchHistory().videoWords - keyword)
            VideoSearchHistoryStore.setVideoSearchHistory(VideoSearchHistory(words))
            MovieSearchResultHandler(this, 0).invoke(SimpleData(words))
        }
        loading = true
        // Hides the suggestions that the text listener showed when a tap set the keyword.
        binding.suggestList.isVisible = false
        // After setPage("") a new search asks for the reset page; a next-page search asks for the
        // page the adapter holds.
        val call = ApiResultHelper.observe(ServiceLocator.get(VideoService::class.java).searchMovies(keyword, resultAdapter.currentPage), this) { page ->
            binding.resultList.isVisible = true
            resultAdapter.submit(page, newSearch)
        }
        call.onError = MovieSearchResultHandler(this, 5)
        call.onFinally.add(MovieSearchAction(this, 1))
    }
}
