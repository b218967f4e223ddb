/*
 * Hosts the comic reader around a ComicContainerView and answers its callbacks. initView points
 * the DetailViewModel at the comic, loads it, registers this activity as the callback and loads
 * the requested chapter. Menu actions lead to routes, dialogs or app logging, and read time is
 * reported on pause and on each chapter change. An unlock asks for confirmation, picks a free
 * unlock or gold, and on success refreshes the container before it launches the chapters task.
 */
package com.milanix.novel.comic.ui.read

import com.ext.shareText
import android.net.Uri
import androidx.activity.viewModels
import com.api.ComicApi
import com.belvalix.lib.comic.ui.ComicContainerView
import com.callback.ComicCallBack
import com.core.ui.arch.XuArchActivity
import com.detail.ChaptersResumeTask
import com.detail.DetailViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.garvorio.ConfirmDialog
import com.locator.ServiceLocator
import com.milanix.novel.comic.R
import com.milanix.novel.config.AppUtils
import com.request.ApiResultHelper
import com.router.Router
import com.settings.AppSettings
import androidx.appcompat.app.AlertDialog
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.readersettings.AppSettings as ReaderSettings
import com.readerstyle.LineSpacingSource
import com.welbeno.dbtasks.ComicTaskDispatcher

/**
 * The comic reader (route comic/read?comicId=&chapterId=): the pages of a chapter, with the menu,
 * catalog and download of ComicContainerView. A locked chapter asks to be unlocked, a download
 * without VIP asks for VIP.
 */
class ComicReadActivity : XuArchActivity(R.layout.activity_comic_read), ComicCallBack {
    /**
     * Found by id on every access rather than kept in a field.
     */
    val container: ComicContainerView get() = findViewById(R.id.container)
    private val comic by viewModels<DetailViewModel>()
    /**
     * Read from the intent each time; a missing extra gives an empty string.
     */
    private val comicId get() = intent.getStringExtra("comicId").orEmpty()

    override fun initView() {
        comic.current = comicId
        comic.reload()
        // The container gets this activity as its callback before the chapter load starts.
        container.setCallBack(this)
        container.loadChapter(comicId, intent.getStringExtra("chapterId").orEmpty())
    }

    override fun onPause() {
        super.onPause()
        container.reportReadTime(0)
    }

    override fun onBack() = finish()

    override fun onFavor() = comic.addFavor()

    /** The reader settings: text size (10 to 30), line spacing, day or night theme, page-turn mode. */
    override fun onSetting() {
        // Example: a fontSize of 29 gives 31 for "larger", which is clamped to 30; a fontSize of
        // 10 gives 8 for "smaller", which is clamped to 10.
        val size = ReaderSettings.typeset.fontSize.toInt()
        // Labels and actions are kept as pairs in one list, so the tapped index picks the action
        // of the same label. The order is the two size steps, then each spacing, the two themes
        // and each page-turn mode.
        val choices = listOf<Pair<String, () -> Any?>>(
            getString(R.string.reader_text_larger) to { ComicTaskDispatcher(7)((size + 2).coerceIn(10, 30)) },
            getString(R.string.reader_text_smaller) to { ComicTaskDispatcher(7)((size - 2).coerceIn(10, 30)) },
        ) + LineSpacingSource.values().map { spacing -> spacing.name to { ComicTaskDispatcher(8)(spacing) } } +
            listOf(ReaderTheme.day, ReaderTheme.night).map { theme -> theme.name to { ComicTaskDispatcher(9)(theme) } } +
            PageTurnMode.values().map { mode -> mode.name to { ComicTaskDispatcher(10)(mode) } }
        settingsDialog = AlertDialog.Builder(this).setTitle(R.string.comic_setting)
            .setItems(choices.map { it.first }.toTypedArray()) { _, which -> choices[which].second() }
            .show()
    }

    /**
     * Holds the last settings dialog shown; only this class can set it.
     */
    var settingsDialog: AlertDialog? = null
        private set

    override fun onShare() {
        // The title is empty until the view model has a detail.
        shareText(getString(R.string.comic_share, comic.detail?.title.orEmpty(), comicId))
    }

    override fun onComment() {
        Router.open(this, Uri.parse("comic/detail?comicId=$comicId"))
    }

    override fun onDownloadStart() = AppUtils.recordDownload(comicId, "comic")

    override fun onMenuToggle(shown: Boolean) = AppUtils.log("comic menu $shown")

    override fun onChapterChanged(chapterId: String) = container.reportReadTime(0)

    override fun report(chapterId: String) {
        Router.open(this, Uri.parse("book/report?bookId=$comicId&chapterId=$chapterId"))
    }

    override fun showVipDialog() {
        ConfirmDialog(this, { Router.open(this, Uri.parse("user/vip")) }, null).apply { setMessage(getString(R.string.comic_vip_ask)) }.open()
    }

    /** Unlocks chapterId with a free unlock while the user has one, else with gold; the chapter then opens and the user is fetched again. */
    override fun unlockChapter(chapterId: String) {
        ConfirmDialog(this, {
            // Example: with a freeComicTimes of 1 the type is 1, and with 0 it is 2. The value is
            // read when the user confirms, not when the dialog opens.
            val type = if (AppSettings.userInfo.freeComicTimes > 0) 1 else 2
            ApiResultHelper.observe(ServiceLocator.get(ComicApi::class.java).unlockChapter(comicId, chapterId, 1, type), this) { result ->
                if (result.isSuccess) {
                    // On success the container is refreshed before the resume task is launched in
                    // the activity's lifecycle scope. A failed result toasts its message, and an
                    // error toasts the exception's message.
                    container.refreshModel()
                    lifecycleScope.launch(block = ChaptersResumeTask(this, null))
                } else toastShortMessage(result.msg)
            }.onError = { toastShortMessage(it.message) }
        }, null).apply { setMessage(getString(R.string.comic_unlock_ask)) }.open()
    }
}
