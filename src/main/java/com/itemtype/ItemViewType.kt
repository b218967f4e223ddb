package com.itemtype

import android.view.View
import android.view.ViewGroup
import com.lib.rv.itemtype.ItemHolder

/** One item type of a list: the data class it shows, the view it makes and how it binds. */
abstract class ItemViewType(@JvmField val dataClass: Class<*>) {
    abstract fun createView(parent: ViewGroup): View

    abstract fun bind(holder: ItemHolder, data: Any)
}
