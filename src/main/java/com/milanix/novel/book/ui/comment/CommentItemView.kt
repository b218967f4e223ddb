/*
 * Shows a comment row: CommentItemView hands the nickname, text and replies to its CommentRowView
 * base, with each reply flattened to "nickname: text". Creator builds CommentReplySubView, which
 * draws one reply in that same form.
 */
package com.milanix.novel.book.ui.comment

import android.content.Context
import com.binder.ItemBinder
import com.common.ui.widget.CommentRowView
import com.milanix.novel.book.data.CommentItem

class CommentItemView(context: Context) : CommentRowView(context), ItemBinder<CommentItem> {
    /**
     * The replies become plain strings here, so a comment with no replies passes an empty list to
     * show.
     */
    override fun bind(item: CommentItem) = show(item.nickname, item.content, item.replies.map { "${it.nickname}: ${it.content}" })

    /** Makes the rows of a comment's replies. */
    class Creator : (Context) -> android.view.View {
        override fun invoke(context: Context) = CommentReplySubView(context)
    }
}

/** A reply under a comment: "name: text". */
class CommentReplySubView(context: Context) : android.widget.TextView(context), ItemBinder<com.milanix.novel.book.data.CommentReply> {
    override fun bind(item: com.milanix.novel.book.data.CommentReply) {
        text = "${item.nickname}: ${item.content}"
    }
}
