/*
 * A fixed text row shown when a book has no comments; it carries no data, so bind does nothing.
 */
package com.milanix.novel.book.ui.detail

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.binder.ItemBinder
import com.milanix.novel.book.data.CommentEmpty

/** The book comments' empty row. */
class BookCommentEmptyView(context: Context) : AppCompatTextView(context), ItemBinder<CommentEmpty> {
    init {
        setText(com.novel.app.R.string.comment_empty)
        gravity = android.view.Gravity.CENTER
        // 24dp of padding on each side, converted to pixels: at density 2.0 that is 48 px.
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    override fun bind(item: CommentEmpty) {}
}
