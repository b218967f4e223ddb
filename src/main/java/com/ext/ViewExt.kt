package com.ext

import android.view.View
import com.click.ViewDebouncer

object ViewExt {
    /** The binding T (a class with a static bind(View)) of view. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> bindView(bindingClass: Class<T>, view: View): T = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T

    @JvmStatic
    fun throttleClick(view: View, intervalMs: Long, action: (View) -> Any?) = ViewDebouncer.onClick(view, intervalMs) { action(it) }

    @JvmStatic
    fun setOnDebouncedClick(view: View, intervalMs: Long, action: (View) -> Any?) = throttleClick(view, intervalMs, action)
}

object AdapterExt {
    /** Shows list in the adapter in place of its items. */
    @JvmStatic
    fun submit(adapter: com.adapter.ServiceAdapter, list: List<Any>) = adapter.setItems(list)

    @JvmStatic
    fun submitList(adapter: com.adapter.ServiceAdapter, list: List<Any>) = submit(adapter, list)
}

/** Shows list in the adapter in place of its items. */
fun com.adapter.ServiceAdapter.submitItems(list: List<Any>) = setItems(list)
