package com.viewext

import android.view.View
import com.click.ViewDebouncer

/** A click listener that ignores a second tap within intervalMs. */
fun View.clicks(intervalMs: Long, action: (View) -> Unit) = ViewDebouncer.onClick(this, intervalMs, action)

/** Runs action on a click, ignoring a second one within intervalMs. */
fun View.debounceClick(intervalMs: Long, action: (View) -> Unit) = ViewDebouncer.onClick(this, intervalMs, action)

fun View.onDebouncedClick(intervalMs: Long, action: (View) -> Any?) = ViewDebouncer.onClick(this, intervalMs) { action(it) }
