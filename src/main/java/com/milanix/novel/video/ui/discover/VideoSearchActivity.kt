/*
 * Runs a video search screen that shows hot keywords, saved search history, live suggestions while
 * typing, a recommended video block and paged search results. Each text change goes through
 * scheduleSearch, which limits suggestion requests using searchStep and a delayed runnable posted
 * on the text field. Tapping a hot key or a suggestion, or pressing search or Enter, calls
 * submitKeyword, and that starts loadResults(true). loadResults reads the trimmed field text,
 * resets paging and fetches the first page; load-more calls loadResults(false) for later pages.
 * History is read from VideoSearchHistoryStore, and each change is written back there and pushed
 * to historyAdapter with the same list.
 */
package com.milanix.novel.video.ui.discover

import android.graphics.Color
import com.binder.ItemDataBinding
import android.view.KeyEvent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.CommentAdapter
import com.app.helpers.AppHelper
import com.session.UserSession
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoBlock
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoSearchHistory
import com.milanix.novel.video.data.VideoSearchSuggest
import com.binding.VideoSearchBinding
import com.core.ui.arch.viewBinding
import com.app.PageTracker
import com.core.ui.arch.XuArchActivity
import com.decoration.SpaceItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.ext.routeOnClick
import com.stats.StatsSdk.tracker as statsTracker
import com.ext.systemBars
import com.itemtype.itemType
import com.input.hideKeyboard
import com.ext.AdapterExt as ListUtils
import com.locator.ServiceLocator
import com.paging.PageConfig
import com.adapter.CommentListAdapter
import com.request.ApiResultHelper.commonParams
import com.request.handleNetworkResult
import com.ixleza.VideoSearchHistoryStore
import com.video.api.VideoService
import com.viewext.clicks as click
import com.views.dp2pixelInt
import com.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

class VideoSearchActivity : XuArchActivity(R.layout.activity_video_search) {
    private val binding = viewBinding<VideoSearchBinding>()
    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Holds the latest block emitted by viewModel.searchResult, so showVideoBlock can show it
     * again when visibility changes.
     */
    private var videoBlock: VideoBlock? = null

    // 0 = idle, 1 = suggest request sent, 2 = another request queued while throttled
    private var searchStep = 0
    /**
     * Set when a search request starts and cleared in onFinally; while it is set, a reset search
     * is dropped, but a load-more call still goes through.
     */
    private var isLoading = false

    private val videoAdapter = CommentAdapter(itemType<VideoCommon>(R.layout.item_video1, ItemDataBinding.ITEM))

    /**
     * setText also fires doAfterTextChanged, so tapping a hot key sends a suggestion request as
     * well as the search.
     */
    private val hotKeyAdapter = CommentAdapter(
        itemType<VideoHotKey>(R.layout.item_video_search_hot_key, ItemDataBinding.ITEM, onClick = { hotKey, _ ->
            ui().txtSearch.setText(hotKey.name)
            ui().txtSearch.setSelection(hotKey.name.length)
            submitKeyword(hotKey.name)
        })
    )

    /**
     * A history tap only fills the field; the search itself waits for the user, though the text
     * change still goes through scheduleSearch.
     */
    private val historyAdapter = CommentAdapter(
        itemType<String>(
            R.layout.item_video_search_history,
            ItemDataBinding.ITEM,
            onClick = { keyword, _ ->
                ui().txtSearch.setText(keyword)
            }
        )
    )
    private val suggestAdapter = CommentAdapter(
        itemType<VideoSearchSuggest>(
            R.layout.item_video_search_suggest,
            ItemDataBinding.ITEM,
            onClick = { suggest, _ ->
                val s = suggest.title
                ui().txtSearch.setText(s)
                ui().txtSearch.setSelection(s.length)
                submitKeyword(s)
            }
        )
    )
    /**
     * Tapping any result records the current field text, not the item's title, as a history
     * keyword.
     */
    private val searchAdapter: CommentListAdapter = CommentListAdapter(
        itemType<VideoCommon>(
            R.layout.item_video_search,
            ItemDataBinding.ITEM,
            onClick = { _, _ ->
                addHistory(currentKeyword())
            }
        )
    )

    /**
     * The suggestion list is replaced with each response for the current text; failures are
     * ignored by the empty onError.
     */
    private fun requestSuggest() {
        ServiceLocator.get(VideoService::class.java).searchSuggest(currentKeyword())
            .handleNetworkResult(this) { suggests ->
                ListUtils.submitList(suggestAdapter, suggests)
            }
            .onError = { }
    }

    private fun submitKeyword(keyword: String) {
        val text = ui().txtSearch
        text.hideKeyboard()
        lifecycleScope.launch {
            loadResults(true)
        }
    }

    /**
     * Runs 500 ms after the last scheduled edit; if edits came in during that window (step 2), it
     * sends one trailing request for the latest text, then goes back to idle.
     */
    private val searchRunnable = Runnable {
        if (searchStep == 2) {
            requestSuggest()
        }
        searchStep = 0
    }

    /**
     * Example: the first edit at step 0 requests at once and sets step 1 with the runnable due at
     * 500 ms; an edit at 200 ms sets step 2 and moves the runnable to 700 ms, which then requests
     * again and resets to 0.
     */
    private fun scheduleSearch() {
        val step = searchStep
        if (step > 0) {
            // Removing the pending runnable first keeps only one queued, so every further edit
            // pushes the trailing request back another 500 ms.
            ui().txtSearch.removeCallbacks(searchRunnable)
            ui().txtSearch.postDelayed(searchRunnable, 500L)
            searchStep = 2
            return
        }
        searchStep = 1
        ui().txtSearch.postDelayed(searchRunnable, 500L)
        requestSuggest()
    }

    override fun initViews() {
        PageTracker.currentPage = "recommend"
        val bars = systemBars()
        bars.window.statusBarColor = Color.WHITE
        bars.setLightNavBar(true)
        ui().toolbar.setNavigationOnClickListener { onSupportNavigateUp() }
        ui().btnFind.routeOnClick("find?type=video")
        ui().btnCancel.click(1000L) {
            finish()
        }
        val list = ui().hotKeyList
        list.setAdapter(hotKeyAdapter)
        viewModel.load()
        // Every emission is stored, but showVideoBlock only displays it while the search field is
        // empty.
        viewModel.searchResult.asLiveData().observe(this) { block ->
            this.videoBlock = block
            showVideoBlock()
        }
        ui().tracker.loadAd("videoSearch")
        ui().historyList.itemAnimator = null
        ui().historyList.setLayoutManager(FlexboxLayoutManager(this))
        var dims = resources.dp2pixelInt(10).toInt()
        var decor = SpaceItemDecoration(dims, dims)
        val obj6 = ui().historyList
        obj6.addItemDecoration(decor)
        obj6.setAdapter(historyAdapter)
        ui().suggestList.itemAnimator = null
        ui().suggestList.setAdapter(suggestAdapter)
        dims = resources.dp2pixelInt(10).toInt()
        decor = SpaceItemDecoration(dims, dims)
        val obj9 = ui().suggestList
        obj9.addItemDecoration(decor)
        ui().videoList.itemAnimator = null
        dims = resources.dp2pixelInt(12).toInt()
        decor = SpaceItemDecoration(dims, dims)
        val obj12 = ui().videoList
        obj12.addItemDecoration(decor)
        obj12.setAdapter(videoAdapter)
        ui().searchList.itemAnimator = null
        // Results are laid out in a two-column grid.
        ui().searchList.setLayoutManager(GridLayoutManager(this, 2))
        dims = resources.dp2pixelInt(12).toInt()
        decor = SpaceItemDecoration(dims, dims)
        val obj15 = ui().searchList
        obj15.addItemDecoration(decor)
        val paging = searchAdapter
        paging.setPageConfig(PageConfig(0, 15))
        // setOnLoadMore fetches the next page through loadResults(false), which uses
        // adapter.currentPage.
        paging.setLoadMore(false)
        paging.setOnLoadMore {
            loadResults(false)
        }
        val obj17 = ui().searchList
        obj17.setAdapter(searchAdapter)
        // Suggestions appear only while the field has focus and its trimmed text is not empty.
        ui().txtSearch.setOnFocusChangeListener { _, hasFocus ->
            ui().setSuggestVisible(hasFocus && currentKeyword().isNotEmpty())
        }
        ui().txtSearch.doAfterTextChanged {
            scheduleSearch()
        }
        ui().txtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView?,
                actionId: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                // 3 = search action, 66 = enter key, 0 = key down
                if (actionId != 3) {
                    // For any other action, only an Enter key event is consumed; down and up both
                    // return true, but only key down with non-empty text submits, so each press
                    // searches once.
                    if (keyEvent != null) {
                        if (keyEvent.keyCode == 66) {
                            if (keyEvent.action == 0) {
                                if (ui().txtSearch.length() != 0) {
                                    val k = ui().txtSearch.getText()
                                    submitKeyword(k.toString())
                                }
                            }
                            return true
                        }
                    }
                    return false
                }
                // The search action submits even when the field is empty.
                val k = ui().txtSearch.getText()
                submitKeyword(k.toString())
                return true
            }
        })
        // Empties the stored history and the visible list, then hides the history section.
        ui().btnClearHistory.click(1000L) {
            VideoSearchHistoryStore.setVideoSearchHistory(VideoSearchHistory(emptyList()))
            ListUtils.submitList(historyAdapter, emptyList())
            ui().setHistoryVisible(false)
        }
        ListUtils.submitList(historyAdapter, VideoSearchHistoryStore.getVideoSearchHistory().videoWords)
        // The state layout's action button reruns the first-page search for the current text.
        ui().layoutState.btnAction.click(1000L) {
            loadResults(true)
        }
        ui().setStatus(1)
        ui().setSuggestVisible(false)
        ui().setHistoryVisible(!VideoSearchHistoryStore.getVideoSearchHistory().videoWords.isEmpty())
        ui().setResultVisible(false)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.currentPage = "recommend"
    }

    /**
     * Hot keys are fetched on every visibility change, whatever the value of isVisibleToUser, and
     * request errors are ignored.
     */
    override fun onVisibleChanged(isVisibleToUser: Boolean) {
        ServiceLocator.get(VideoService::class.java).getHotKeys()
            .handleNetworkResult(this) { hotKeys ->
                ListUtils.submitList(hotKeyAdapter, hotKeys)
            }
            .onError = { }
        showVideoBlock()
    }

    /**
     * Example: with history [a, b, c], adding b gives [b, a, c]; a new keyword d gives [d, a, b,
     * c].
     */
    private fun addHistory(keyword: String) {
        val text = keyword
        // newest keyword first, without duplicates
        val merged = listOf(text) + (VideoSearchHistoryStore.getVideoSearchHistory().videoWords - text)
        VideoSearchHistoryStore.setVideoSearchHistory(VideoSearchHistory(merged))
        ListUtils.submitList(historyAdapter, merged)
        ui().setHistoryVisible(true)
    }

    private fun ui(): VideoSearchBinding = binding.value

    fun getBinding() = ui()

    fun getKeyword() = currentKeyword()

    fun showSuggestions() = ui().setSuggestVisible(true)

    companion object {
        @JvmField val INITIAL_STATE = 0
    }

    /**
     * Trimmed field text; suggestions, searches, history from result taps and the video block all
     * read it from here.
     */
    private fun currentKeyword(): String = ui().txtSearch.text.toString().trim()

    /**
     * A reset clears the page to "" before the request, so the request fetches the first page; a
     * non-reset call reuses the page the adapter holds.
     */
    private fun loadResults(reset: Boolean) {
        if (reset && isLoading) return

        val adapter = searchAdapter
        if (reset) {
            adapter.setPage("")
            val text = currentKeyword()
            if (text.isNotEmpty() && statsTracker != null) {
                // The keyword goes under "k" merged with commonParams; on a key clash the value
                // from commonParams wins, because the map on the right of + takes precedence.
                AppHelper.uploadEvents(UserSession.user.id, "3", LinkedHashMap(mapOf("k" to text) + commonParams()))
            }
        }
        isLoading = true
        val call = ServiceLocator.get(VideoService::class.java).searchVideos(
            currentKeyword(),
            adapter.currentPage
        ).handleNetworkResult(this) { result ->
            adapter.submit(result, reset)
            ui().setResultVisible(true)
        }
        call.onError = {
            if (reset) ui().setResultVisible(false)
        }
        call.onFinally.add {
            // Clearing the flag here lets the next reset search through once this request has
            // finished.
            isLoading = false
        }
    }

    private fun showVideoBlock() {
        val block = videoBlock
        // The block is shown only while the field is empty; otherwise videoAdapter keeps whatever
        // it held before.
        if (block != null && currentKeyword().isEmpty()) {
            ListUtils.submitList(videoAdapter, block.items)
        }
    }
}
