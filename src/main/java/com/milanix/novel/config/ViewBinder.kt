package com.milanix.novel.config

import android.view.View

/** Shows a state (liked, deletable) on a view; the view keeps the state under tagId. */
abstract class ViewBinder(private val tagId: Int) {
    abstract fun bind(view: View, value: Any?)

    fun apply(view: View, value: Any?) {
        view.setTag(tagId, value)
        bind(view, value)
    }
}
