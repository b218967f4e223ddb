package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** A toolbar whose title stands in its middle. */
class CenteredTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs, androidx.appcompat.R.attr.toolbarStyle) {
    private val titleView = TextView(context).apply { textSize = 18f }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        titleView.text = super.getTitle()
        super.setTitle(null)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun getTitle(): CharSequence? = titleView.text
}
