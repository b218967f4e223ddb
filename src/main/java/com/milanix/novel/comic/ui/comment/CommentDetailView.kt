/*
 * Builds a vertical comment header in code, with a bold name line, the text line and an action
 * row, and hands them to a CommentDetailBinder in that order.
 */
package com.milanix.novel.comic.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.binder.CommentDetailBinder
import com.milanix.novel.video.ui.comment.CommentActions

/** The header of a comment's detail: its author, text and buttons. */
class CommentDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField val binder: CommentDetailBinder

    init {
        orientation = VERTICAL
        // Twelve dp turned into pixels; at density 2.0 this gives 24 px on each side.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        val name = TextView(context).apply { setTypeface(typeface, android.graphics.Typeface.BOLD) }
        val content = TextView(context)
        val actions = CommentActions(context)
        addView(name)
        addView(content)
        addView(actions)
        binder = CommentDetailBinder(name, content, actions)
    }
}
