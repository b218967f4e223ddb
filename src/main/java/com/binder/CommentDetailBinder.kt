package com.binder

import android.widget.TextView
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.video.ui.comment.CommentActions

/** Shows a comment in its detail's header; likeView is its like button, selected once liked. */
class CommentDetailBinder(private val name: TextView, private val content: TextView, val actions: CommentActions) {
    @JvmField val likeView = actions.like

    fun bind(item: CommentItem) {
        name.text = item.nickname
        content.text = item.content
    }
}
