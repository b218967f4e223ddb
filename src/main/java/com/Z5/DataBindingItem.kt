package com.Z5

import com.itemtype.ItemType
import com.ixleza.ItemBinder

/** An item type of T shown by layoutRes, whose data binding gets the item. */
inline fun <reified T> dataBindingItem(layoutRes: Int) = ItemType(T::class.java, layoutRes, ItemBinder(null, 4))
