package com.listext

import com.adapter.ServiceAdapter

/** Shows list in place of the adapter's items. */
fun submitItems(adapter: ServiceAdapter, list: List<Any>) = adapter.setItems(list)
