package com.detail

import com.ext.shareText
import android.net.Uri
import android.view.View
import com.adapter.ServiceAdapter
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.config.ApplicationHolder
import com.garvorio.CommentPopupDialog
import com.garvorio.ReplyPopupDialog
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicDetail
import com.milanix.novel.comic.data.CommentEmpty
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.quateren.StateView
import com.router.Router

/**
 * The comic detail's answers and clicks (id). The detail (0 kept, 2 fetched) fills the first page;
 * comments (1, 16, 17) fill the second and count on its tab; 3 and 4 the comic went to the shelf;
 * 5 reload; 6 add to the shelf; 7 write a comment, or reply to the comment handed in; 8 read; 9
 * share; 11 to 14 a reply or comment was sent or failed; 15 rate (a comment on the score);
 * 18 the detail is loading (reading starts once it is there).
 */
class DetailActions(private val activity: ComicDetailActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (id) {
            0, 2 -> (value as? ComicDetail)?.let { detail ->
                (activity.recommendTabAdapter as ServiceAdapter).setItems(listOf(detail))
                binding.txtScore.text = detail.score
            }
            1, 16, 17 -> {
                val page = value as? XuSimplePage<*>
                val data = page?.data
                if (page == null || !page.isSuccess || data == null) return (activity.mCommentListLoader as StateView).showError()
                (activity.commentListAdapter as ServiceAdapter).setItems(data.items.filterNotNull().ifEmpty { listOf(CommentEmpty()) })
                activity.updateCommentCount(data.total)
                (activity.mCommentListLoader as StateView).showContent()
            }
            3, 4 -> {
                binding.btnFavor.isSelected = true
                binding.btnFavor.setText(R.string.comic_in_shelf)
            }
            5 -> activity.detailViewModel.reload()
            6 -> activity.detailViewModel.addFavor()
            7 -> if (value is CommentItem) ReplyPopupDialog(activity) { text, recordId -> activity.reply(text, recordId) }.also { activity.inputDialog = it }.show(value.id, value.nickname)
                else CommentPopupDialog(activity) { text -> activity.postComment(text, 0) }.also { activity.inputDialog = it }.show(activity.getString(R.string.comment_hint))
            8 -> Router.open(activity, Uri.parse("comic/read?comicId=" + activity.detailViewModel.current))
            9 -> activity.shareText(activity.getString(R.string.comic_share, activity.detailViewModel.detail?.title.orEmpty(), activity.detailViewModel.current))
            11, 13 -> if ((value as XuSimpleNullResult<*>).isSuccess) {
                activity.inputDialog?.close()
                activity.commentViewModel.reload()
            } else activity.toastShortMessage(value.msg)
            12, 14 -> activity.toastShortMessage((value as Throwable).message)
            15 -> CommentPopupDialog(activity) { text -> activity.postComment(text, 1) }.also { activity.inputDialog = it }.show(activity.getString(R.string.comic_rate_hint))
            18 -> binding.btnStart.isEnabled = value != true
        }
    }
}

/** The comic detail's back button (0) and its comment list's retry (1). */
class DetailCallbacks(private val activity: ComicDetailActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 0) activity.finish() else activity.commentViewModel.reload()
    }
}

/** The comic detail's parts: 0 the comic page's adapter, 1 the comments' adapter, 2 the pages' state view. */
class DetailLazyInit(private val activity: ComicDetailActivity, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0, 1 -> ServiceAdapter(*ApplicationHolder.comicBinders())
        else -> StateView(activity.binding.vpContainer)
    }
}
