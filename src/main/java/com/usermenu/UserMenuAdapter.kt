package com.usermenu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.itemtype.ItemViewType
import com.lib.rv.itemtype.ItemHolder

/** A row of the user menu; msg is its unread count, shown (count) only when above 0. */
data class UserMenuItem(val sku: String = "", val title: String = "", val route: String = "", val msg: Int = 0) {
    val count get() = if (msg > 0) msg.toString() else ""
}

/** The user menu: its rows shown by type. */
class UserMenuAdapter(private val type: ItemViewType) : RecyclerView.Adapter<ItemHolder>() {
    val items = mutableListOf<UserMenuItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(type.createView(parent))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = type.bind(holder, items[position])
}
