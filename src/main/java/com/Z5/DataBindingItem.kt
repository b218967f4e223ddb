package com.Z5

import com.itemtype.ItemType
import com.ixleza.ItemBinder

/** An item type of T shown by layoutRes, whose data binding gets the item; onClick gets the holder and the item. */
inline fun <reified T> dataBindingItem(layoutRes: Int, onClick: com.rb.n<*, *, *>? = null) = ItemType(T::class.java, layoutRes, ItemBinder(onClick, 4))
