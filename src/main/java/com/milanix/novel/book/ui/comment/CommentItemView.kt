package com.milanix.novel.book.ui.comment

import android.content.Context
import com.binder.ItemBinder
import com.common.ui.widget.CommentRowView
import com.milanix.novel.book.data.CommentItem

class CommentItemView(context: Context) : CommentRowView(context), ItemBinder<CommentItem> {
    override fun bind(item: CommentItem) = show(item.nickname, item.content, item.replies.map { "${it.nickname}: ${it.content}" })
}
