package com.binder

/** A view that shows one item of a list. */
interface ItemBinder<T> {
    fun bind(item: T)
}
