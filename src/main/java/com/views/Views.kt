package com.views

import android.app.Activity
import android.view.View
import com.click.ViewDebouncer

/** The view with id in the activity's layout, looked up on first use. */
fun <V : View> Activity.bindView(id: Int) = lazy { findViewById<V>(id) }

fun View.throttleClick(intervalMs: Long, action: (View) -> Unit) = ViewDebouncer.onClick(this, intervalMs, action)

object ViewBinder {
    /** The view with id in the activity's layout, looked up on first use. */
    @JvmStatic
    fun bind(activity: Activity, id: Int): Lazy<View> = activity.bindView(id)
}

/** Runs action on a click, ignoring a second one within a second. */
fun View.singleClick(action: (View) -> Unit) = ViewDebouncer.onClick(this, 1000L, action)

/** dp in whole pixels of these resources. */
fun android.content.res.Resources.dp2pixelInt(dp: Int) = com.M0.MathUtil.dp(this, dp).toInt()
