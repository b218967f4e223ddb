package com.Z5

import com.binder.ItemDataBinding
import com.itemtype.ItemType
import com.ixleza.ItemBinder
import com.lib.rv.itemtype.ItemHolder

/** An item type of T shown by layoutRes, whose data binding gets the item; onClick gets the holder and the item. */
inline fun <reified T> dataBindingItem(layoutRes: Int, noinline onClick: ((ItemHolder, T) -> Unit)? = null) =
    ItemType(T::class.java, layoutRes, ItemBinder(onClick?.let { click -> object : (ItemHolder, Any?) -> Unit { override fun invoke(holder: ItemHolder, item: Any?) = click(holder, item as T) } }, ItemDataBinding.ITEM))
