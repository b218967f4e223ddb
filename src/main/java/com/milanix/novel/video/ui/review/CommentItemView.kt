package com.milanix.novel.video.ui.review

import android.content.Context
import android.view.View
import android.widget.TextView
import com.binder.ItemBinder
import com.milanix.novel.video.data.VideoCommentReply

/** The video comments' rows: a reply is made by Creator. */
object CommentItemView {
    /** Makes the rows of a video comment's replies. */
    class Creator : (Context) -> View {
        override fun invoke(context: Context) = CommentReplySubView(context)
    }
}

/** A reply under a video comment: "name: text". */
class CommentReplySubView(context: Context) : TextView(context), ItemBinder<VideoCommentReply> {
    override fun bind(item: VideoCommentReply) {
        text = "${item.nickname}: ${item.content}"
    }
}
