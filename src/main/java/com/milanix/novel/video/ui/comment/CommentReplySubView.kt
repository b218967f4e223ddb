package com.milanix.novel.video.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.binder.ItemBinder
import com.common.ui.widget.CommentRowView
import com.common.ui.widget.ReplyLineView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommentReply

/** One reply under a comment: selected once liked; a long press deletes it where canDelete. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReplyLineView(context, attrs), ItemBinder<MovieCommentReply> {
    override fun bind(item: MovieCommentReply) = showReply(item.nickname, item.content)

    fun show(nickname: String, content: String) = showReply(nickname, content)

    fun setHasLike(liked: Boolean) {
        isSelected = liked
    }

    fun setCanDelete(canDelete: Boolean) {
        isLongClickable = canDelete
    }
}

/** The like, reply and delete buttons of a comment or reply: like is selected once liked; delete shows where the user may delete. */
class CommentActions(context: Context) : LinearLayout(context) {
    val like = button(R.string.comment_like)
    val reply = button(R.string.comment_reply)
    val delete = button(R.string.comment_delete).apply { visibility = GONE }

    private fun button(text: Int) = TextView(context).apply {
        setText(text)
        setPadding(0, 0, (16 * resources.displayMetrics.density).toInt(), 0)
        this@CommentActions.addView(this)
    }

    fun setHasLike(liked: Boolean) {
        like.isSelected = liked
    }

    fun setCanDelete(canDelete: Boolean) {
        delete.visibility = if (canDelete) VISIBLE else GONE
    }
}

/** A comment row: the comment, its replies (CommentReplySubView each) and its buttons. */
class CommentItemView(context: Context) : CommentRowView(context) {
    val replyViews = LinearLayout(context).apply { orientation = VERTICAL }
    val actions = CommentActions(context)

    init {
        addView(replyViews)
        addView(actions)
    }

    /** Shows the comment, and one reply view per reply, each handed to bindReply. */
    fun <T> showComment(nickname: String, content: String, replies: List<T>, bindReply: (CommentReplySubView, T) -> Unit) {
        show(nickname, content, emptyList())
        replyViews.removeAllViews()
        replies.forEach { reply -> replyViews.addView(CommentReplySubView(context).also { bindReply(it, reply) }) }
    }

    fun setHasLike(liked: Boolean) = actions.setHasLike(liked)

    fun setCanDelete(canDelete: Boolean) = actions.setCanDelete(canDelete)

    /** Makes the reply views of a movie comment. */
    class ReplyViewFactory : (Context) -> View {
        override fun invoke(context: Context): View = CommentReplySubView(context)
    }
}

/** A reply in a comment's detail, with its buttons. */
class ReplyView(context: Context) : LinearLayout(context) {
    val text = CommentReplySubView(context)
    val actions = CommentActions(context)

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        addView(text)
        addView(actions)
    }

    fun setHasLike(liked: Boolean) = actions.setHasLike(liked)

    fun setCanDelete(canDelete: Boolean) = actions.setCanDelete(canDelete)
}
