package com.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text cut to three lines that a tap expands or collapses; the callback gets the new state. */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var expanded = false
    private var callback: ((Boolean) -> Any?)? = null

    init {
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
            callback?.invoke(expanded)
        }
    }

    fun setExpandCallback(callback: (Boolean) -> Any?) {
        this.callback = callback
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
