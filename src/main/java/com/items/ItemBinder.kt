package com.items

/** A list item view that binds its item in bindItem. */
interface ItemBinder<T> : com.binder.ItemBinder<T> {
    fun bindItem(item: T)

    override fun bind(item: T) = bindItem(item)
}
