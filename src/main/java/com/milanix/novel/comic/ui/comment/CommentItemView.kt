package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.binder.ItemBinder
import com.detail.CommentViewModel
import com.detail.DetailViewModelProducer
import com.extras.DefaultExtras
import com.common.ui.widget.CommentRowView
import com.milanix.novel.comic.data.CommentItem

class CommentItemView(context: Context) : CommentRowView(context), ItemBinder<CommentItem> {
    /** The detail's comments, resolved on the first tap: a tap asks for the reply editor of the comment. */
    private val vm: CommentViewModel by ViewModelLazy(CommentViewModel::class, DetailViewModelProducer(this, 0), DetailViewModelProducer(this, 1), DefaultExtras(5))

    override fun bind(item: CommentItem) {
        show(item.nickname, item.content, item.replies.map { "${it.nickname}: ${it.content}" })
        setOnClickListener { vm.commentEvent.value = item }
    }

    /** Makes the reply views of a comic comment. */
    class ReplyDelegate : (Context) -> View {
        override fun invoke(context: Context): View = CommentReplySubView(context)
    }
}
