package com.list

import com.adapter.ServiceAdapter

object ListUpdater {
    /** Replaces the adapter's items with items. */
    @JvmStatic
    fun submit(adapter: ServiceAdapter, items: List<Any>) {
        adapter.setItems(items)
    }
}
