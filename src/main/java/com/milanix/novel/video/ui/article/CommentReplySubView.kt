/*
 * Supplies the reply row of article comments: a ReplyLineView that shows a reply's nickname and
 * content, and a factory that makes such rows from a Context.
 */
package com.milanix.novel.video.ui.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.binder.ItemBinder
import com.common.ui.widget.ReplyLineView
import com.milanix.novel.video.data.ArticleCommentReply

/** One reply under an article comment. */
class CommentReplySubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReplyLineView(context, attrs), ItemBinder<ArticleCommentReply> {
    override fun bind(item: ArticleCommentReply) = showReply(item.nickname, item.content)
}

class CommentItemView {
    /** Makes the reply views of an article comment. */
    class ReplyViewFactory : (Context) -> View {
        /**
         * Each call returns a new, unbound view; it shows a reply only once bind is called.
         */
        override fun invoke(context: Context): View = CommentReplySubView(context)
    }
}
