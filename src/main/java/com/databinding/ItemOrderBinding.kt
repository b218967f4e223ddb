package com.databinding

import android.view.View
import com.binder.ItemDataBinding
import com.c.data.UserOrder

/** Binding of item_order: the order fills its tagged views, and its state shows as paid or unpaid. */
class ItemOrderBinding(component: Any?, root: View) : ItemDataBinding(component, root) {
    fun setOrder(order: UserOrder) {
        setVariable(ITEM, order)
        root.findViewById<com.c.ui.tv.CamelTextView>(com.milanix.novel.user.R.id.amount).trailingText =
            root.context.getString(if (order.status == 1) com.milanix.novel.user.R.string.user_order_paid else com.milanix.novel.user.R.string.user_order_state_unpaid)
    }
}
