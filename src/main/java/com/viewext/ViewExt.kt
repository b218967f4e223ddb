package com.viewext

import android.view.View
import android.widget.TextView

/** Shows text, or hides the view when there is none. */
fun setTextOrHide(view: TextView, text: CharSequence?) {
    view.text = text
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
