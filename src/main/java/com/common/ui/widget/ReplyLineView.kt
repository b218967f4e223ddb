/*
 * Shows one reply to a comment as a single line.
 */
package com.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One reply under a comment: "name: text". */
open class ReplyLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Each call replaces the whole text, so nickname "x" and content "ok" give exactly "x: ok".
     */
    protected fun showReply(nickname: String, content: String) {
        text = "$nickname: $content"
    }
}
