package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.view.View
import com.binder.ItemBinder
import com.common.ui.widget.CommentRowView
import com.milanix.novel.comic.data.CommentItem

class CommentItemView(context: Context) : CommentRowView(context), ItemBinder<CommentItem> {
    override fun bind(item: CommentItem) = show(item.nickname, item.content, item.replies.map { "${it.nickname}: ${it.content}" })

    /** Makes the reply views of a comic comment. */
    class ReplyDelegate : (Context) -> View {
        override fun invoke(context: Context): View = CommentReplySubView(context)
    }
}
