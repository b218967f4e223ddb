/*
 * Shows one comic's detail screen, with a two-page pager for the comic and its comments. initViews
 * reads the comic id from the "comicId" intent extra into detailViewModel.current, starts the
 * detail and comment loads, and wires the buttons, tabs and pager. It then routes every view-model
 * LiveData and event-bus key to a DetailActions handler picked by an integer code.
 * detailViewModel.current is the shared state: the load, the read record and postComment all use
 * it, so it must be set before any of them runs.
 */
package com.milanix.novel.comic.ui.detail

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.api.CommentApi
import com.milanix.novel.comic.R
import com.core.ui.arch.XuArchActivity
import com.click.ViewDebouncer
import com.common.ComicDetailTabs
import com.common.PresenterCallbacks
import com.app.PageTracker
import com.milanix.novel.config.AppUtils
import com.milanix.novel.config.ProviderFactory
import com.databinding.ComicDetailBinding
import com.ea.DatabaseBuilder
import com.detail.CommentViewModel
import com.detail.DetailActions
import com.detail.DetailCallbacks
import com.detail.DetailLazyInit
import com.detail.DetailViewModel
import com.alvovia.EventBusKt
import com.garvorio.UiActionHandler
import com.torvelia.ObserverAdapter
import com.request.ApiResultHelper
import com.scroll.ScrollOffsetListener
import com.locator.ServiceLocator
import com.session.UserSession
import com.quateren.StateView
import com.tabs.TabItemDecoration
import com.tabs.Tabs
import com.titles.TabTitles
import com.M0.MathUtil
import com.garvorio.CommentPopupDialog
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class ComicDetailActivity : XuArchActivity(R.layout.activity_comic_detail) {

    val binding by lazy { MathUtil.bindContentView(this, ComicDetailBinding::class.java) }
    val detailViewModel by viewModels<DetailViewModel>()
    val commentViewModel by viewModels<CommentViewModel>()
    val recommendTabAdapter by lazy(DetailLazyInit(this, 0))
    val commentListAdapter by lazy(DetailLazyInit(this, 1))

    val mCommentListProvider by lazy(ProviderFactory(9))

    val commentList = ArrayList<Any>()
    val mCommentListLoader by lazy(DetailLazyInit(this, 2))
    var inputDialog: CommentPopupDialog? = null

    /**
     * Tab index 1 is the comment tab because it is the second entry in tabTitles. A count above
     * zero fills the formatted label (12 gives the count form), while zero or a negative number
     * falls back to the plain comment label.
     */
    fun updateCommentCount(number: Int) {
        binding.tabLayout.getTabAt(1)?.setText(if (number > 0) {
            AppUtils.getString(this, R.string.book_detail_tab_comment_count).format(number)
        } else {
            AppUtils.getString(this, R.string.book_detail_tab_comment)
        })
    }

    override fun initViews() {
        PageTracker.currentPage = "recommend"
        val bar = DatabaseBuilder.of(this)
        MathUtil.setupSystemBars(bar.window, true, 0, bar, true)
        // The loader's presenter gets its controller, event and provider callbacks before
        // showLoading is called on the same loader.
        val presenter = (mCommentListLoader as StateView).presenter
        presenter.controller = DetailCallbacks(this, 1)
        presenter.event = PresenterCallbacks(presenter, 16)
        presenter.provider = PresenterCallbacks(presenter, 17)
        (mCommentListLoader as StateView).showLoading()
        val detail = detailViewModel
        // orEmpty turns a missing extra into an empty id. The load below is still launched with
        // it, but the empty-id checks further down skip readRecord and requestHistory.
        detail.current = intent.getStringExtra("comicId").orEmpty()
        // The load runs in viewModelScope, which is cancelled only when the view model is cleared,
        // not when the activity is recreated.
        detail.viewModelScope.launch {
            // 获取详情
            detail.load()
        }
        commentViewModel.bindAndLoad(intent)
        detailViewModel.current.let { bean ->
            if (bean.isNotEmpty()) {
                AppUtils.readRecord(bean, "comic")
            }
        }
        detailViewModel.current.takeIf { it.isNotEmpty() }?.also { bean ->
            requestHistory(bean)
        }
        val tabTitles = listOf(getString(R.string.book_detail_tab_comic), getString(R.string.book_detail_tab_comment))
        binding.apply {
            ivBgBack.setNavigationOnClickListener(DetailCallbacks(this@ComicDetailActivity, 0))
            // Each button ignores repeat clicks within 1000 ms, and the second DetailActions
            // argument selects which action runs.
            ViewDebouncer.onClick(btnFavor, 1000L, DetailActions(this@ComicDetailActivity, 6))
            ViewDebouncer.onClick(lytComment, 1000L, DetailActions(this@ComicDetailActivity, 7))
            ViewDebouncer.onClick(btnStart, 1000L, DetailActions(this@ComicDetailActivity, 8))
            ViewDebouncer.onClick(btnShare, 1000L, DetailActions(this@ComicDetailActivity, 9))
            appBarContent.addOnOffsetChangedListener(ScrollOffsetListener(this@ComicDetailActivity, 2))
            vpContainer.let {
                // With the default limit, ViewPager2 builds off-screen pages only through its
                // RecyclerView caching and does not keep neighbours alive.
                it.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                it.adapter = ComicDetailTabs(this@ComicDetailActivity, tabTitles, 4)
            }
            tabLayout.addOnTabSelectedListener(TabItemDecoration(14.0f, 16.0f))
            tabLayout.addOnTabSelectedListener(Tabs(UiActionHandler(this, 10), 0))
            // The mediator labels tabs from tabTitles in order, which fixes the comic tab at 0 and
            // the comment tab at 1 as updateCommentCount expects.
            TabLayoutMediator(tabLayout, vpContainer, TabTitles(tabTitles, 17, this@ComicDetailActivity)).attach()
            ViewDebouncer.onClick(txtScore, 1000L, DetailActions(this@ComicDetailActivity, 15))
        }
        // Every observer is registered with this activity as lifecycle owner, so it stops
        // receiving values once the activity is destroyed.
        commentViewModel.fetchCommentListCache.observe(this, ObserverAdapter(DetailActions(this, 16), 20))
        detailViewModel.fetchCommentListCache.observe(this, ObserverAdapter(DetailActions(this, 17), 20))
        detailViewModel.loadEntity.observe(this, ObserverAdapter(DetailActions(this, 18), 20))
        detailViewModel.fetchEntityCache.observe(this, ObserverAdapter(DetailActions(this, 0), 20))
        commentViewModel.loadCommentList.observe(this, ObserverAdapter(DetailActions(this, 1), 20))
        detailViewModel.fetchEntity.observe(this, ObserverAdapter(DetailActions(this, 2), 20))
        detailViewModel.addEntityFavor.observe(this, ObserverAdapter(DetailActions(this, 3), 20))
        // Event-bus events are matched by these string keys rather than by LiveData.
        EventBusKt.observeEvent(this, "eventComicAddFavor", DetailActions(this, 4))
        EventBusKt.observeEvent(this, "eventComicLoadDetail", DetailActions(this, 5))
        commentViewModel.commentEvent.observe(this, ObserverAdapter(DetailActions(this, 7), 20))
    }

    private fun requestHistory(bookId: String) {
        mapOf("uk_comicId" to bookId, "uk_userId" to UserSession.user.id)
    }

    override fun onVisibleChanged(isVisible: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // initViews sets the page name only at setup, so it is restored here each time the screen
        // comes back to the foreground.
        PageTracker.currentPage = "recommend"
    }

    fun postComment(content: String, type: Int) {
        // The comment is posted against detailViewModel.current. Success goes to handler 13, and
        // failure goes to handler 14 through onError on the returned subscription.
        ApiResultHelper.subscribe(ServiceLocator.get(CommentApi::class.java).postComment(detailViewModel.current, content), this, DetailActions(this, 13)).onError = DetailActions(this, 14)
    }

    fun reply(content: String, recordId: String) {
        // The reply targets recordId and passes an empty string as the second argument. Success
        // goes to handler 11 and failure to handler 12.
        ApiResultHelper.subscribe(ServiceLocator.get(CommentApi::class.java).reply(recordId, "", content), this, DetailActions(this, 11)).onError = DetailActions(this, 12)
    }
}
