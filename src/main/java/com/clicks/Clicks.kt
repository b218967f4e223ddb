package com.clicks

import android.view.View
import com.click.ViewDebouncer

/** Runs action on a click, ignoring a second one within intervalMs. */
fun View.clickWithDebounce(intervalMs: Long, action: (View) -> Any?) = ViewDebouncer.onClick(this, intervalMs) { action(it) }
