package com.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A comment row: the author in bold, the text, then one line per reply. */
open class CommentRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val name = TextView(context).apply { setTypeface(typeface, android.graphics.Typeface.BOLD) }
    private val text = TextView(context)
    private val replies = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        addView(name)
        addView(text)
        addView(replies)
    }

    protected fun show(nickname: String, content: String, replyLines: List<String>) {
        name.text = nickname
        text.text = content
        replies.removeAllViews()
        replyLines.forEach { line -> replies.addView(TextView(context).apply { this.text = line }) }
    }
}

/** A shelf's placeholder row when it is empty: a prompt to find something to read. */
open class ShelfPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    init {
        setText(com.novel.app.R.string.shelf_empty)
        gravity = android.view.Gravity.CENTER
        val pad = (32 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
}
