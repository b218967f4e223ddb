package com.milanix.novel.comic.ui.read

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import com.api.ComicApi
import com.belvalix.lib.comic.ui.ComicContainerView
import com.callback.ComicCallBack
import com.core.ui.arch.XuArchActivity
import com.detail.DetailViewModel
import com.garvorio.ConfirmDialog
import com.locator.ServiceLocator
import com.milanix.novel.comic.R
import com.milanix.novel.config.AppUtils
import com.request.ApiResultHelper
import com.router.Router
import com.settings.AppSettings

/**
 * The comic reader (route comic/read?comicId=&chapterId=): the pages of a chapter, with the menu,
 * catalog and download of ComicContainerView. A locked chapter asks to be unlocked, a download
 * without VIP asks for VIP.
 */
class ComicReadActivity : XuArchActivity(R.layout.activity_comic_read), ComicCallBack {
    val container: ComicContainerView get() = findViewById(R.id.container)
    private val comic by viewModels<DetailViewModel>()
    private val comicId get() = intent.getStringExtra("comicId").orEmpty()

    override fun initView() {
        comic.current = comicId
        comic.reload()
        container.setCallBack(this)
        container.loadChapter(comicId, intent.getStringExtra("chapterId").orEmpty())
    }

    override fun onPause() {
        super.onPause()
        container.reportReadTime(0)
    }

    override fun onBack() = finish()

    override fun onFavor() = comic.addFavor()

    override fun onSetting() {
        Router.open(this, Uri.parse("setting"))
    }

    override fun onShare() {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.comic_share, comic.detail?.title.orEmpty(), comicId)), null))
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

    /** Unlocks chapterId with a free unlock while the user has one, else with gold; the chapter then opens. */
    override fun unlockChapter(chapterId: String) {
        ConfirmDialog(this, {
            val type = if (AppSettings.userInfo.freeComicTimes > 0) 1 else 2
            ApiResultHelper.observe(ServiceLocator.get(ComicApi::class.java).unlockChapter(comicId, chapterId, 1, type), this) { result ->
                if (result.isSuccess) container.refreshModel() else toastShortMessage(result.msg)
            }.onError = { toastShortMessage(it.message) }
        }, null).apply { setMessage(getString(R.string.comic_unlock_ask)) }.open()
    }
}
