/*
 * A one-line reply view for a comic comment; it shows a CommentReply's author and text through
 * ReplyLineView's showReply.
 */
package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.util.AttributeSet
import com.binder.ItemBinder
import com.common.ui.widget.ReplyLineView
import com.milanix.novel.comic.data.CommentReply

class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReplyLineView(context, attrs), ItemBinder<CommentReply> {
    override fun bind(item: CommentReply) = showReply(item.nickname, item.content)
}
