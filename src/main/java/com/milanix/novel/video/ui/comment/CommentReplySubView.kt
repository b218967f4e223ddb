package com.milanix.novel.video.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.binder.ItemBinder
import com.common.ui.widget.ReplyLineView
import com.milanix.novel.video.data.MovieCommentReply

/** One reply under a movie comment. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReplyLineView(context, attrs), ItemBinder<MovieCommentReply> {
    override fun bind(item: MovieCommentReply) = showReply(item.nickname, item.content)
}

class CommentItemView {
    /** Makes the reply views of a movie comment. */
    class ReplyViewFactory : (Context) -> View {
        override fun invoke(context: Context): View = CommentReplySubView(context)
    }
}
