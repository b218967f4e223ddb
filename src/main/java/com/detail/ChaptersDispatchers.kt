package com.detail

import android.view.View
import com.api.BindApi
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.locator.ServiceLocator
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicChapter
import com.milanix.novel.comic.ui.detail.ComicChaptersActivity
import com.quateren.StateView
import com.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The chapter list's answers (id): 0 the user changed (the list is asked again, to show what they
 * unlocked), 1 the chapters came, 2 they failed, 4 and 5 a code was bound or not, 6 an unlock
 * failed, 9 the header button turns the order round.
 */
class ChaptersCallback(private val activity: ComicChaptersActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> activity.loadData(true)
            1 -> {
                val result = value as XuSimpleResult<*>
                if (!result.isSuccess) return activity.stateView.showError()
                val chapters = (result.data as? List<*>).orEmpty().filterIsInstance<ComicChapter>()
                activity.chapterAdapter.setItems(if (activity.isLastPage) chapters.reversed() else chapters)
                if (chapters.isEmpty()) activity.stateView.showEmpty() else activity.stateView.showContent()
            }
            2 -> activity.stateView.showError()
            4 -> activity.toastShortMessage(activity.getString(if ((value as XuSimpleNullResult<*>).isSuccess) R.string.comic_bind_done else R.string.comic_bind_failed))
            5, 6 -> activity.toastShortMessage((value as Throwable).message)
            9 -> {
                activity.isLastPage = !activity.isLastPage
                activity.chapterAdapter.setItems(activity.chapterAdapter.items.reversed())
            }
        }
    }
}

/** The chapter list's clicks: 0 retry, 1 back. */
class ChaptersClickListener(private val activity: ComicChaptersActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 0) activity.loadData(true) else activity.finish()
    }
}

/**
 * The chapter list's parts (id): 1 an unlock ended (the same chapter may be tried again), 3 the
 * list's state view, 4 the unlock dialog's confirm, 5 its cancel; 0 and 2 hold nothing.
 */
class ChaptersProvider(private val activity: ComicChaptersActivity, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        1 -> activity.lastChapterId = ""
        3 -> StateView(activity.binding.recyclerView)
        4 -> activity.chapterDialog.chapter.let { activity.onUnlockConfirm(it.comicId, it.id, it.version, activity.chapterDialog.byAds) }
        5 -> activity.selectedIndex = -1
        else -> Unit
    }
}

/** On each return to the chapter list and after each unlock in the reader: the user as the server has them now (gold, free unlocks). */
class ChaptersResumeTask(private val activity: android.app.Activity, private val continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val me = withContext(Dispatchers.IO) { runCatching { ServiceLocator.get(BindApi::class.java).fetchMe().execute().body()?.data }.getOrNull() }
        if (me != null && me != AppSettings.userInfo) com.config.AppSettings.saveUser(me)
    }
}
