package com.handlers

import android.net.Uri
import com.c.data.XuSimpleNullResult
import com.lib.rv.itemtype.ItemHolder
import com.milanix.novel.comic.data.ComicChapter
import com.milanix.novel.comic.ui.detail.ComicChaptersActivity
import com.router.Router
import com.settings.AppSettings

/** A chapter row's tap (23): a free or unlocked chapter opens in the reader, a locked one asks to unlock it. */
class ActivityHandler(private val activity: ComicChaptersActivity, private val id: Int) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, item: Any?) {
        val chapter = item as ComicChapter
        activity.selectedIndex = holder.adapterPosition
        if (chapter.locked) activity.chapterDialog.show(chapter, AppSettings.getUnlockFlag())
        else Router.open(activity, Uri.parse("comic/read?comicId=${chapter.comicId}&chapterId=${chapter.id}"))
    }
}

/** An unlock's answer: once unlocked, the list shows it and the chapter opens; a refusal is shown. */
class UnlockResultHandler(
    private val activity: ComicChaptersActivity,
    private val unlockType: Int,
    private val comicId: String,
    private val chapterId: String,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as XuSimpleNullResult<*>
        if (!result.isSuccess) return activity.toastShortMessage(result.msg)
        activity.loadData(true)
        Router.open(activity, Uri.parse("comic/read?comicId=$comicId&chapterId=$chapterId&unlockType=$unlockType"))
    }
}
