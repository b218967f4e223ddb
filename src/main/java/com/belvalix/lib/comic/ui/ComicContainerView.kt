/*
 * Hosts the comic reader screen: a reader area, top and bottom menu bars that slide in and out,
 * the chapter catalog overlay and the download controls. It shares the activity-scoped
 * ComicReaderViewModel with CatalogView and reacts to its title, menu, hide-menu, locked-chapter
 * and chapter-change events. Actions that need the host, such as back, favorite, share, comment,
 * report, unlock and the VIP dialog, are forwarded to the ComicCallBack given to setCallBack.
 * Downloads start as a service intent, and their progress arrives through the "comic_downing" and
 * "comic_over" event bus keys; loadChapter loads a book and attaches the vertical reader.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.quabeno.AppContext
import com.global.UserManager
import com.views.throttleClick
import com.callback.ComicCallBack
import com.welbeno.reader.R
import com.state.DownloadState
import com.databinding.ViewComicContainerBinding
import com.alvovia.EventBusKt
import com.reader.ComicReaderViewModel
import com.belvalix.lib.comic.data.DownTask
import com.belvalix.lib.comic.service.ComicDownloadService
import com.milanix.novel.config.AppUtils
import com.store.DownloadPrefs
import com.tools.Tools
import com.ui.UiUtils
import kotlinx.coroutines.launch

class ComicContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Same activity-scoped ViewModel lookup as in CatalogView, so both views see one model
     * instance; the context must be a ViewModelStoreOwner with a default factory.
     */
    private val model by ViewModelLazy(
        ComicReaderViewModel::class,
        { (context as ViewModelStoreOwner).viewModelStore },
        { (context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    val activity: AppCompatActivity
    /**
     * Although lazy, the binding is first touched in init, so the layout is inflated and attached
     * during construction.
     */
    private val binding by lazy {
        ViewComicContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Decides whether eventMenu shows lytDownload; hideMenu resets it to false after hiding that
     * layout.
     */
    private var hasExtraControls = false
    /**
     * Stays null until setCallBack is called; every forward uses a safe call, so actions made
     * before then are dropped.
     */
    private var callBack: ComicCallBack? = null

    init {
        activity = context as AppCompatActivity
        binding.tvTitle.setOnClickListener { callBack?.onBack() }
        binding.btnPrev.setOnClickListener { onPrevClick(it) }
        binding.btnNext.setOnClickListener { onNextClick(it) }
        binding.btnFavor.setOnClickListener { callBack?.onFavor() }
        binding.btnSetting.setOnClickListener { callBack?.onSetting() }
        binding.btnDownload.throttleClick(1000L) { onDownloadClick() }
        binding.btnCatalog.setOnClickListener { onCatalogClick(it) }
        binding.btnReport.throttleClick(1000L) { onReportClick() }
        binding.btnShare.throttleClick(1000L) { callBack?.onShare() }
        binding.btnComment.setOnClickListener { callBack?.onComment() }
        val observeOwner = activity
        model.titleEvent.observe(observeOwner) { refreshTitle() }
        model.vipChapterEvent.observe(observeOwner) { onChapterSelected(it) }
        model.hideMenuEvent.observe(observeOwner) { hideMenuLayout() }
        model.menuEvent.observe(observeOwner) { eventMenu(it) }
        model.chapterChangedEvent.observe(observeOwner) { fetchSource() }
        EventBusKt.observeEvent(observeOwner, "comic_downing") { onDownloading(it as String) }
        EventBusKt.observeEvent(observeOwner, "comic_over") { onDownloadFinished(it as String) }

        // After the first layout both menu bars are measured and pushed fully off-screen, the top
        // one upward and the bottom one downward, so the menu starts hidden; isMenuShowing relies
        // on lytTop having a negative translation while hidden.
        doOnLayout {
            binding.lytTop.setPadding(0, 10, 0, 0)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)

            binding.lytTop.measure(widthSpec, heightSpec)
            binding.lytBottom.measure(widthSpec, heightSpec)

            binding.lytTop.translationY = -binding.lytTop.measuredHeight.toFloat()
            binding.lytBottom.translationY = binding.lytBottom.measuredHeight.toFloat()
        }
    }

    fun setCallBack(comicCallBack: ComicCallBack) {
        callBack = comicCallBack
    }

    private fun onDownloadClick() {
        // A non-VIP user gets index -1 on vipChapterEvent, which onChapterSelected turns into the
        // VIP dialog.
        if (!UserManager.isVip()) {
            model.vipChapterEvent.post(-1)
            return
        }
        if (!UiUtils.isNetworkConnected(AppContext.app)) {
            UiUtils.toast(this@ComicContainerView, R.string.common_tip_not_network)
            return
        }
        val today = AppUtils.today()
        // The daily count counts only if the stored download day is today; for example, a stored
        // day of yesterday yields 0, so the download is allowed.
        val dayDownloadCount =
            if (today == DownloadPrefs.downloadDay) AppUtils.downloadCountToday() else 0
        if (dayDownloadCount < AppUtils.dailyDownloadLimit()) {
            // 上报数据
            callBack?.onDownloadStart()

            // A whole-book task: empty source id, start -1 and end set to the chapter count; its
            // fields become extras of the "start" intent for ComicDownloadService.
            val down = DownTask(
                model.bookId(), "",
                -1, model.chapterCount()
            )
            val intent = Intent(activity, ComicDownloadService::class.java)
            intent.action = "start"
            intent.putExtra("book_id", down.bookId)
            intent.putExtra("source_id", down.sourceId)
            intent.putExtra("start_id", down.startId)
            intent.putExtra("end_id", down.endId)
            activity.startService(intent)
            AppUtils.incrementDownloadCount()
            UiUtils.toast(this@ComicContainerView, R.string.common_tip_downloading)
        } else {
            UiUtils.toastText(
                this@ComicContainerView,
                String.format(
                    AppUtils.getString(R.string.common_tip_download_day_max),
                    AppUtils.dailyDownloadLimit()
                )
            )
        }
    }

    private fun onDownloading(s: String) {
        // DownloadState is global, so events that belong to another book are ignored.
        if (DownloadState.bookId != model.bookId()) return
        binding.lytDownload.setVisibility(VISIBLE)
        model.viewModelScope.launch {
            model.refreshDownloadState(false)
        }
        Tools.log("download  EVENT_DOWNING " + DownloadState.status)
    }

    private fun onDownloadFinished(s: String) {
        if (DownloadState.bookId != model.bookId()) return
        binding.lytDownload.setVisibility(VISIBLE)
        model.viewModelScope.launch {
            model.refreshDownloadState(true)
        }
        // After this book's download finishes, the shared state is reset to "waiting" with no book
        // id.
        DownloadState.status = "waiting"
        DownloadState.bookId = ""
        Tools.log("download  EVENT_OVER " + DownloadState.status)
    }

    private fun eventMenu(event: Any) {
        Tools.log("eventMenu")
        binding.tvTitle.setText(model.title())
        Tools.log("reader.eventMenu " + isMenuShowing())
        // Toggles the menu: the hide path also closes the catalog, and the show path slides both
        // bars to translation 0.
        if (isMenuShowing()) {
            hideMenu()
            callBack?.onMenuToggle(false)
            binding.readerView.isMenuShown = false
        } else {
            binding.lytMenu.visibility = View.VISIBLE
            Tools.animateTranslate(binding.lytTop, 0) {}
            Tools.animateTranslate(binding.lytBottom, 0) {}
            // The download row only appears with the menu when hasExtraControls is set.
            binding.lytDownload.visibility = if (hasExtraControls) View.VISIBLE else GONE
            callBack?.onMenuToggle(true)
            binding.readerView.isMenuShown = true
        }
    }

    /**
     * Runs on chapterChangedEvent and hands the model's current chapter id to the host.
     */
    private fun fetchSource() {
        val chapterId = model.chapterId()
        callBack?.let {
            it.onChapterChanged(chapterId)
        }
    }

    private fun onReportClick() {
        callBack?.let {
            it.report(model.chapterId())
        }
    }

    fun refreshModel() {
        model.refresh()
    }

    fun loadChapter(id: String, chapterId: String) {
        model.load(id, chapterId)

        // An existing VerticalReaderView is reused; a new one is created only when the current
        // reader is absent or of another type.
        var comic = binding.readerView.currentReader as? VerticalReaderView
        if (comic == null) {
            comic = VerticalReaderView(binding.readerView.context, null)
        }

        // removeAllViews before adding keeps the new reader as the only child of the reader area.
        if (!comic.isAttachedToWindow) {
            binding.readerView.removeAllViews()
            binding.readerView.addView(comic)
        }
        binding.readerView.currentReader = comic
    }

    fun reportReadTime(totalPageNum: Long) {
        // Stores the current chapter, index and page position with the current wall-clock time
        // under the "comic" type.
        AppUtils.saveReadRecord(
            model.bookId(),
            model.chapterId(),
            model.currentIndex,
            model.pagePosition,
            totalPageNum, System.currentTimeMillis(),
            "comic"
        )
    }

    fun postChapterIndex(p: Int) {
        model.chapterIndexEvent.post(p)
    }

    // 刷新标题
    private fun refreshTitle() {
        binding.tvTitle.setText(model.title())
    }

    private fun onPrevClick(it: View) {
        model.turnPage("prev")
    }

    private fun onNextClick(it: View) {
        model.turnPage("next")
    }

    private fun onCatalogClick(it: View) {
        // The catalog button's selected state mirrors the catalog visibility, so a tap requests
        // the opposite state.
        setCatalogVisible(!it.isSelected)
    }

    private fun setCatalogVisible(visible: Boolean) {
        val catalogShown = binding.catalogView.visibility == View.VISIBLE
        // Acts only if both the catalog visibility and the button state differ from the request;
        // for example, hideMenu calling this with the catalog already GONE does nothing.
        if (catalogShown != visible && binding.btnCatalog.isSelected != visible) {
            binding.btnCatalog.isSelected = visible
            if (visible) {
                binding.catalogView.showCatalog()
            } else {
                binding.catalogView.hideCatalog()
            }
        }
    }

    private fun onChapterSelected(it: Int) {
        // A negative index is the VIP gate posted by onDownloadClick rather than a chapter.
        if (it < 0) {
            callBack?.showVipDialog()
            return
        }

        var loadChapterId = ""
        callBack?.let { listener ->
            model.bookId()
            val current = model
            // The chapter id is looked up in order: current chapter, then adjacent next or
            // previous chapter, then the selected chapter, then the target chapter. Example:
            // currentIndex 5, it 6 and nextChapter.index 6 gives nextChapter's id. If none match,
            // loadVIPChapterData is started and unlockChapter receives an empty id.
            if (it == current.currentIndex) {
                loadChapterId = current.chapterId()
            } else {
                if (it == current.currentIndex + 1 && current.nextChapter?.index == it) {
                    loadChapterId = current.nextChapter!!.id
                } else if (it == current.currentIndex - 1 && current.prevChapter?.index == it) {
                    loadChapterId = current.prevChapter!!.id
                } else if (current.selectedChapter?.index == it) {
                    loadChapterId = current.selectedChapter!!.id
                } else if (current.targetChapter?.index == it) {
                    loadChapterId = current.targetChapter!!.id
                } else {
                    // 没有就去查询对应章节
                    model.loadVIPChapterData(it)
                }
                Tools.log("--- loadChapterId  $it - $loadChapterId")
            }
            listener.unlockChapter(loadChapterId)
        }
    }

    private fun hideMenuLayout() {
        binding.lytMenu.visibility = View.GONE
    }

    fun hideFavorButton() {
        binding.btnFavor.visibility = View.GONE
    }

    fun hideMenu() {
        // Each bar is reset to translation 0 first, so the -1 and 1 animations start from the
        // shown position.
        binding.lytTop.translationY = 0f
        Tools.animateTranslate(binding.lytTop, -1) {}
        setCatalogVisible(false)

        binding.lytBottom.translationY = 0f
        // lytMenu becomes GONE only when the bottom bar's animation ends.
        Tools.animateTranslate(binding.lytBottom, 1) {
            binding.lytMenu.visibility = View.GONE
        }

        if (hasExtraControls) {
            binding.lytDownload.visibility = View.GONE
            hasExtraControls = false
        }
    }

    /**
     * The menu counts as showing only while lytMenu is visible and the top bar has not moved up;
     * it reads as hidden as soon as a hide animation pushes translationY below 0.
     */
    fun isMenuShowing() =
        binding.lytMenu.visibility == View.VISIBLE && binding.lytTop.translationY >= 0
}
