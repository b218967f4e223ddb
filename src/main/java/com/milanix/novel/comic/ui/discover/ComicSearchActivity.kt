/*
 * Runs the comic search screen: an empty search box shows server hot keywords and the stored
 * search history, typing fetches debounced suggestions, and submitting a keyword records it and
 * loads paged comic results into a three-column grid. Every tapped hot key, history word or
 * suggestion goes through searchKeyword, which fills the box, stores the word and starts a fresh
 * search. Debouncing is shared between searchState and searchRunnable, posted on the text field,
 * while searchInProgress keeps a new search from starting until the running one finishes. Hot keys
 * are cached so they can be redrawn whenever the box becomes empty.
 */
package com.milanix.novel.comic.ui.discover

import android.graphics.Color
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.ServiceAdapter
import com.api.ComicSearchApi
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.ComicSearchHistory
import com.milanix.novel.comic.data.HotKey
import com.milanix.novel.comic.data.SearchSuggest
import com.Z5.dataBindingItem as bindingItemType
import com.config.AppSettings
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityComicSearchBinding
import com.decoration.SpaceItemDecoration
import com.ext.routeOnClick
import com.ext.systemBars as systemBar
import com.config.CommentAnalytics.tracker
import com.google.android.flexbox.FlexboxLayoutManager
import com.request.ApiResultHelper.request
import com.input.hideKeyboard
import com.locator.ServiceLocator.create as createService
import com.paging.PageConfig
import com.adapter.CommentListAdapter as PagingItemAdapter
import com.recycler.setItems
import com.router.ComicRouter
import com.search.ComicSearchStore
import com.app.PageTracker
import com.user.PassportInfoUseCase
import com.viewext.clicks as click
import com.welbeno.shelf.ComicViewModel
import kotlinx.coroutines.launch

class ComicSearchActivity : XuArchActivity(R.layout.activity_comic_search) {
    val binding by viewBinding<ActivityComicSearchBinding>()
    private val viewModel by viewModels<ComicViewModel>()
    private val hotKeyAdapter by lazy { ServiceAdapter() }

    // 未搜索时的热门搜索关键字Adapter
    private val hotKeyListAdapter = ServiceAdapter(
        bindingItemType<HotKey>(R.layout.item_comic_search_hot_key) { _, hotKey ->
            searchKeyword(hotKey.name)
        }
    )

    // 搜索关键字Adapter
    private val keywordAdapter = ServiceAdapter(
        bindingItemType<String>(R.layout.item_comic_search_key) { _, keyword ->
            searchKeyword(keyword)
        }
    )

    // 搜索联想词Adapter
    private val suggestAdapter = ServiceAdapter(
        bindingItemType<SearchSuggest>(R.layout.item_comic_search_suggest) { _, suggest ->
            searchKeyword(suggest.name)
        }
    )

    // 搜索结果作品Adapter
    private val comicAdapter = PagingItemAdapter(
        bindingItemType<ComicCommon>(R.layout.item_comic_search) { _, comic ->
            ComicRouter.openDetail(this, comic)
        }
    )

    private val passportInfoUseCase by lazy { PassportInfoUseCase() }

    private var selectedTags: Set<String> = emptySet()

    private val searchHistory = arrayListOf<String>()

    // 用于防止文本变化时多次提交搜索
    private val searchRunnable = Runnable {
        // 等待期间又有输入时，再请求一次联想词
        if (searchState == 2) {
            loadSuggest()
        }
        // Back to idle, so the next keystroke requests suggestions at once and opens a new 500 ms
        // window.
        searchState = 0
    }

    /**
     * Null until the first hot-key response arrives; showCachedHistory does nothing while it is
     * null.
     */
    private var cachedHistory: ArrayList<HotKey>? = null

    /**
     * Debounce state: 0 idle, 1 a timer is pending after an immediate suggestion request, 2 more
     * text arrived during the wait so the timer must fetch suggestions again when it fires.
     */
    private var searchState = 0

    /**
     * Set before each search request and cleared in onFinally; it only blocks calls with
     * searchNewWork true, not load-more calls.
     */
    private var searchInProgress = false

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun initView() {
        PageTracker.currentPage = "recommend"

        val systemBar = systemBar()
        systemBar.window.statusBarColor = Color.WHITE
        systemBar.setLightStatusBar(true)
        binding.theTopAppBar.setNavigationOnClickListener { finish() }
        binding.btnFind.routeOnClick("find?type=comic")
        binding.btnCancel.click(1_000L) {
            finish()
        }
        binding.keywordTagRcv.adapter = hotKeyListAdapter

        // Each passport emission reloads the history list from ComicSearchStore.
        passportInfoUseCase.passportFlow().asLiveData().observe(this) {
            keywordAdapter.setItems(ComicSearchStore.comicSearchHistory.comicWords)
        }
        viewModel.loadCategory(AppSettings.config.comicCategoryId)
        // A new category set is stored and the hot keys are redrawn if the box is empty.
        viewModel.categoryList.asLiveData().observe(this) {
            selectedTags = it
            showCachedHistory()
        }
        binding.adView.loadAd("comicSearch")
        binding.resultRc.itemAnimator = null
        binding.resultRc.layoutManager = FlexboxLayoutManager(this)
        // Converts 10 dp to pixels, for example 30 px at a density of 3.0; toInt truncates any
        // fraction.
        val keywordSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).toInt()
        binding.resultRc.addItemDecoration(SpaceItemDecoration(keywordSpace, keywordSpace))
        binding.resultRc.adapter = keywordAdapter
        binding.suggestRc.itemAnimator = null
        binding.suggestRc.adapter = suggestAdapter
        val suggestSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).toInt()
        binding.suggestRc.addItemDecoration(SpaceItemDecoration(suggestSpace, suggestSpace))
        // 热门搜索
        binding.hotKeyResultRc.itemAnimator = null
        binding.hotKeyResultRc.adapter = hotKeyAdapter
        binding.gridRc.itemAnimator = null
        binding.gridRc.layoutManager = GridLayoutManager(this, 3)
        val gridSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
        ).toInt()
        binding.gridRc.addItemDecoration(SpaceItemDecoration(gridSpace, gridSpace))
        comicAdapter.setPageConfig(PageConfig(0, 15))
        comicAdapter.setLoadMore(false)
        // search(false) keeps comicAdapter.cursor, so load-more continues the current keyword from
        // the last page.
        comicAdapter.setOnLoadMore { search(false) }
        binding.gridRc.adapter = comicAdapter
        // Focusing the box hides the result grid, so the user goes back to keywords and
        // suggestions.
        binding.txtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.setShowResult(false)
            }
        }
        // Clearing the text switches back to the keyword view and redraws the hot keys, while any
        // other text goes through the debounce.
        binding.txtSearch.doAfterTextChanged {
            if (getKeyword().isEmpty()) {
                binding.setViewType(1)
                showCachedHistory()
            } else {
                scheduleSearch()
            }
        }
        // Returns true for the search action even when the keyword is blank, so the IME action is
        // consumed without a request.
        binding.txtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = getKeyword()
                if (keyword.isNotEmpty()) {
                    searchKeyword(keyword)
                }
                true
            } else false
        }
        // Clears the in-memory list, the stored history and the visible list together so they stay
        // in step.
        binding.btnClearHistory.click(1_000L) {
            searchHistory.clear()
            ComicSearchStore.comicSearchHistory = ComicSearchHistory(emptyList())
            keywordAdapter.setItems(emptyList<String>())
            binding.setHasHistory(false)
        }
        keywordAdapter.setItems(ComicSearchStore.comicSearchHistory.comicWords)
        binding.layoutScrollTop.btnScrollTop.click(1_000L) {
            binding.gridRc.smoothScrollToPosition(0)
        }
        // Starting state is the keyword view with no loading indicator and no results.
        binding.setViewType(1)
        binding.setLoading(false)
        binding.setHasHistory(ComicSearchStore.comicSearchHistory.comicWords.isNotEmpty())
        binding.setShowResult(false)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, not only in initView, so the value is current whenever this
        // screen returns to the foreground.
        PageTracker.currentPage = "recommend"
    }

    override fun onDataRefresh(retry: Boolean) {
        // Errors are ignored, so a failed request leaves any earlier cache on screen.
        request(createService(ComicSearchApi::class.java).hotKeys(), this) {
            cachedHistory = ArrayList(it.data.orEmpty())
            showCachedHistory()
        }.onError = { }
        // Runs straight away, before the response, so hot keys cached by an earlier load show
        // immediately.
        showCachedHistory()
    }

    fun loadSuggest() {
        // On failure the list is emptied so suggestions for older text do not stay visible.
        request(createService(ComicSearchApi::class.java).suggest(getKeyword()), this) {
            suggestAdapter.setItems(it.data.orEmpty())
        }.onError = {
            suggestAdapter.setItems(emptyList<SearchSuggest>())
        }
    }

    fun searchKeyword(keyword: String) {
        binding.txtSearch.hideKeyboard()
        // setText fires the doAfterTextChanged listener, so a non-empty keyword also schedules a
        // suggestion request.
        lifecycleScope.launch {
            binding.txtSearch.setText(keyword)
            binding.txtSearch.setSelection(keyword.length)
            addSearchHistory(keyword)
            search(true)
        }
    }

    private fun scheduleSearch() {
        // Keystrokes at 0, 200 and 400 ms: the first fetches suggestions and posts the timer, the
        // later ones re-post it and set state 2, and at 900 ms the runnable fetches suggestions
        // for the final text and resets to 0.
        if (searchState > 0) {
            binding.txtSearch.removeCallbacks(searchRunnable)
            // 控制两次搜索的时间
            binding.txtSearch.postDelayed(searchRunnable, 500)
            searchState = 2
        } else {
            searchState = 1
            binding.txtSearch.postDelayed(searchRunnable, 500)
            loadSuggest()
        }
    }

    fun addSearchHistory(target: String) {
        // 1、先保存搜索历史，最新的关键字排在最前面并去重
        val words = listOf(target) + (ComicSearchStore.comicSearchHistory.comicWords - target)
        ComicSearchStore.comicSearchHistory = ComicSearchHistory(words)
        // 2、再刷新界面
        keywordAdapter.setItems(words)
        binding.setHasHistory(true)
    }

    fun getKeyword(): String = binding.txtSearch.text.toString().trim()

    fun showSuggestions() = loadSuggest()

    /**
     * 搜索
     */
    fun search(searchNewWork: Boolean) {
        // A new search is dropped while another is running, so repeated taps or IME actions do not
        // send overlapping requests.
        if (searchNewWork && searchInProgress) return
        if (searchNewWork) {
            // An empty cursor asks for the first page, and the keyword is tracked only when it is
            // not blank.
            comicAdapter.cursor = ""
            val keyword = getKeyword()
            // 根据关键词埋点
            if (keyword.isNotEmpty()) {
                tracker?.trackSearch(keyword)
            }
        }
        searchInProgress = true
        val call = request(
            createService(ComicSearchApi::class.java).search(getKeyword(), comicAdapter.cursor),
            this
        ) { result ->
            binding.setShowResult(true)
            // searchNewWork tells the adapter whether to replace its items or append the next
            // page.
            comicAdapter.submit(result, searchNewWork)
        }
        // Lets the adapter end its loading state for the same kind of load, first page or next
        // page.
        call.onError = {
            comicAdapter.onLoadFinished(searchNewWork)
        }
        call.onFinally.add {
            // 接口调用结束后才允许进行下一次调用
            searchInProgress = false
        }
    }

    private fun showCachedHistory() {
        // Hot keys are shown only while the box is empty, so a late hot-key or category update
        // never covers suggestions for typed text.
        val list = cachedHistory ?: return
        if (getKeyword().isEmpty()) {
            hotKeyListAdapter.setItems(list)
        }
    }
}
