package com.store

import android.view.View
import com.milanix.novel.config.ViewBinder
import com.milanix.novel.video.ui.comment.CommentItemView
import com.milanix.novel.video.ui.comment.CommentReplySubView
import com.milanix.novel.video.ui.comment.ReplyView
import com.pridatec.state.CommentCanDeleteBinder
import com.pridatec.state.CommentLikeBinder
import com.pridatec.state.ReplyCanDeleteBinder
import com.pridatec.state.ReplyLikeBinder
import com.pridatec.state.SubReplyCanDeleteBinder
import com.pridatec.state.SubReplyLikeBinder

/** A flag (liked, deletable) of each comment or reply by id, shown on a row by the binder of the row's view class. */
open class StateStore(private vararg val binders: Pair<Class<out View>, ViewBinder>) {
    private val values = HashMap<String, Boolean>()

    fun put(id: String, value: Boolean) {
        values[id] = value
    }

    operator fun get(id: String) = values[id] == true

    /** Keeps value as id's flag and shows it on view. */
    fun set(view: View, id: String, value: Boolean) {
        put(id, value)
        bind(view, id)
    }

    fun bind(view: View, id: String) {
        binders.firstOrNull { it.first.isInstance(view) }?.second?.apply(view, get(id))
    }
}

class CommentLikeStore : StateStore(CommentItemView::class.java to CommentLikeBinder())

class CommentDeleteStore : StateStore(CommentItemView::class.java to CommentCanDeleteBinder())

class ReplyLikeStore : StateStore(ReplyView::class.java to ReplyLikeBinder(), CommentReplySubView::class.java to SubReplyLikeBinder())

class ReplyDeleteStore : StateStore(ReplyView::class.java to ReplyCanDeleteBinder(), CommentReplySubView::class.java to SubReplyCanDeleteBinder())
