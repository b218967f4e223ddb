package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.adapter.Bindable
import com.milanix.novel.comic.data.CommentReply

/** One reply under a comic comment: "name: text". */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Bindable<CommentReply> {
    override fun bind(item: CommentReply) {
        text = "${item.nickname}: ${item.content}"
    }
}
