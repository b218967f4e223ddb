package com.adapter

/** A view that shows one item of a list. */
interface Bindable<T> {
    fun bind(item: T)
}
