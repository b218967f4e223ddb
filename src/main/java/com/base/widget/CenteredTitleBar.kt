package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** A toolbar whose title stands in its middle. */
class CenteredTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs, androidx.appcompat.R.attr.toolbarStyle) {
    // The toolbar's constructor sets the title from the layout before this class's fields exist.
    private var titleView: TextView? = null
    private var pendingTitle: CharSequence? = null

    init {
        titleView = TextView(context).apply {
            textSize = 18f
            text = pendingTitle
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        titleView?.let { it.text = title } ?: run { pendingTitle = title }
    }

    override fun getTitle(): CharSequence? = titleView?.text ?: pendingTitle
}
