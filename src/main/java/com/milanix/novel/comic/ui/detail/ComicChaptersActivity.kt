/*
 * Shows a comic's chapter list and handles unlocking and binding requests for it. initView sets a
 * white light status bar, the state view's retry action, the chapter dialog, toolbar navigation, a
 * debounced header button and the RecyclerView backed by chapterAdapter, then observes app
 * settings. loadData fetches chapters for comicId, and onUnlockConfirm and postBind send their own
 * requests. Each request goes through ApiResultHelper.observe, with success and error handlers
 * built as ChaptersCallback instances told apart by an integer code. State such as lastChapterId,
 * isLastPage and selectedIndex lives on the activity.
 */
package com.milanix.novel.comic.ui.detail

import com.binder.ItemDataBinding
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.itemtype.LayoutItemType
import com.api.ComicApi
import com.quatabex.BundleArgument
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicChapter
import com.api.BindApi
import com.click.ViewDebouncer
import com.databinding.ActivityComicChaptersBinding
import com.jalvenex.DividerDecoration
import com.detail.ChaptersCallback
import com.detail.ChaptersClickListener
import com.detail.ChaptersProvider
import com.detail.ChaptersResumeTask
import com.dialog.ChapterDialog
import com.handlers.ActivityHandler
import com.handlers.UnlockResultHandler
import com.M0.MathUtil
import com.adapter.ServiceAdapter
import com.L6.ErrorMessageHelper as LoadingRunner
import com.locator.ServiceLocator
import com.torvelia.ObserverAdapter as FunctionObserver
import com.request.ApiResultHelper
import com.settings.AppSettings
import com.quateren.StateView
import com.ea.DatabaseBuilder as StatusBarUtils
import com.util.ComicUrlHelper
import com.milanix.novel.config.ProviderFactory
import com.lib.rv.itemtype.ItemHolder
import com.core.ui.arch.XuArchActivity
import kotlinx.coroutines.launch

class ComicChaptersActivity : XuArchActivity(R.layout.activity_comic_chapters) {

    // 绑定参数
    val comicId: String by BundleArgument(null, 3)

    /**
     * Lazy, so the content view is bound the first time initView touches the binding.
     */
    val binding: ActivityComicChaptersBinding by lazy {
        MathUtil.bindContentView(this, ActivityComicChaptersBinding::class.java)
    }

    val chapterState by lazy(ChaptersProvider(this, 0))
    val listState by lazy(ChaptersProvider(this, 2))
    val providerValue by lazy(ProviderFactory(8))

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var chapterDialog: ChapterDialog

    var isLastPage: Boolean = false
    var isRefreshing = false
    var selectedIndex: Int = -1

    /**
     * Each bound chapter row gets a click listener that passes its holder and item to the handler.
     * The item is then set as the row binding's ITEM variable. That step is skipped when the row
     * view has no data binding.
     */
    val chapterAdapter = run {
        val onClick: ((ItemHolder, Any?) -> Unit)? = ActivityHandler(this, 23)
        ServiceAdapter(LayoutItemType(ComicChapter::class.java, R.layout.item_comic_chapter) { holder: ItemHolder, item: Any? ->
            if (onClick != null) {
                holder.itemView.setOnClickListener { onClick(holder, item) }
            }
            // Hand the chapter to the item's data binding.
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        })
    }

    val stateView: StateView by lazy { ChaptersProvider(this, 3)() as StateView }

    /**
     * Starts from the stored unlock flag; onUnlockConfirm stores each new choice.
     */
    var unlockFlag: Boolean = AppSettings.getUnlockFlag()
    /**
     * Empty until the first unlock request; onUnlockConfirm compares against it to drop a repeated
     * request for the same chapter.
     */
    var lastChapterId: String = ""

    override fun initView() {
        val statusBarHelper = StatusBarUtils.of(this)
        statusBarHelper.window.statusBarColor = Color.WHITE
        statusBarHelper.setLightStatusBar(true)

        stateView.stateLayout().retryListener = ChaptersClickListener(this, 0)

        chapterDialog = ChapterDialog(this, ChaptersProvider(this, 4), ChaptersProvider(this, 5))

        binding.toolbar.setNavigationOnClickListener(ChaptersClickListener(this, 1))

        // The header button's action is wrapped by ViewDebouncer with a 1000 ms window.
        ViewDebouncer.onClick(binding.headerButton, 1000L, ChaptersCallback(this, 9))

        // Setup RecyclerView.
        binding.recyclerView.adapter = chapterAdapter
        // With no item animator, rows update in place instead of animating.
        binding.recyclerView.itemAnimator = null
        val dividerColor = ResourcesCompat.getColor(resources, R.color.divider, theme)
        val recyclerView: RecyclerView = binding.recyclerView
        val decoration = DividerDecoration(4)
        decoration.setDividerStyle(dividerColor, StatusBarUtils.dp(resources, 0.5f))
        recyclerView.addItemDecoration(decoration)

        // Setup observers.
        AppSettings.settingsLiveData.observe(this, FunctionObserver(ChaptersCallback(this, 0), 25))
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so the task is cancelled with the activity and restarts on every
        // resume.
        lifecycleScope.launch(block = ChaptersResumeTask(this, null))
    }

    override fun loadData(refresh: Boolean) {
        if (comicId.isEmpty()) {
            return
        }

        // The chapter request takes comicId twice, once encoded by ComicUrlHelper and once raw.
        val call = ApiResultHelper.observe(
            ServiceLocator.get(ComicApi::class.java).getChapters(ComicUrlHelper.encode(comicId), comicId),
            this,
            ChaptersCallback(this, 1)
        )
        call.onError = ChaptersCallback(this, 2)
        LoadingRunner.showLoading(call, this, getString(R.string.common_loading))
    }

    /**
     * Unlocks a comic chapter, using a free unlock while any are left.
     */
    fun onUnlockConfirm(comicId: String, chapterId: String, version: Int, byAdsSwitch: Boolean) {
        // The flag is saved before the duplicate check, so it is kept even when the request is
        // skipped.
        AppSettings.setUnlockFlag(byAdsSwitch)
        if (lastChapterId == chapterId) {
            return
        }
        lastChapterId = chapterId
        // Negative counts clamp to 0. For example, 3 free times gives unlockType 1, while 0 or -2
        // gives unlockType 2, the paid path.
        val freeTimes = if (AppSettings.userInfo.freeComicTimes > 0) AppSettings.userInfo.freeComicTimes else 0
        val unlockType = if (freeTimes > 0) 1 else 2
        val call = ApiResultHelper.observe(
            ServiceLocator.get(ComicApi::class.java).unlockChapter(comicId, chapterId, version, unlockType),
            this,
            UnlockResultHandler(this, unlockType, comicId, chapterId)
        )
        call.onError = ChaptersCallback(this, 6)
        // Added to the finally list rather than replacing it, so earlier finally handlers still
        // run.
        call.onFinally.add(ChaptersProvider(this, 1))
        LoadingRunner.showLoading(call, this, getString(R.string.common_loading))
    }

    /**
     * Post bind request.
     */
    fun postBind(bindId: String) {
        // Unlike the other requests, the bind request shows no loading indicator.
        ApiResultHelper.observe(
            ServiceLocator.get(BindApi::class.java).bind(bindId),
            this,
            ChaptersCallback(this, 4)
        ).onError = ChaptersCallback(this, 5)
    }
}
