package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.view.View

class CommentItemView {
    /** Makes the reply views of a comic comment. */
    class ReplyDelegate : (Context) -> View {
        override fun invoke(context: Context): View = CommentReplySubView(context)
    }
}
