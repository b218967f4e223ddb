package com.databinding

import android.view.View
import com.binder.ItemDataBinding
import com.c.data.UserOrder

/** Binding of item_order: the order fills its tagged views. */
class ItemOrderBinding(component: Any?, root: View) : ItemDataBinding(component, root) {
    fun setOrder(order: UserOrder) {
        setVariable(ITEM, order)
    }
}
