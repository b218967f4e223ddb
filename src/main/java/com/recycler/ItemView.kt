package com.recycler

typealias ItemView<T> = com.binder.ItemBinder<T>

/** Shows list in the adapter. */
fun com.adapter.ServiceAdapter.setItems(list: List<Any>) = this.setItems(list)
