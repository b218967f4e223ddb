package com.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.itemtype.ItemViewType
import com.lib.rv.itemtype.ItemHolder

/** Multi-type list adapter: each item is shown by the first item type whose data class it is. */
open class ServiceAdapter(vararg types: ItemViewType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items = mutableListOf<Any>()

    open fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Adds list (a list of items, as live data hands it) after the items already shown. */
    fun onSubmit(list: Any?) {
        val added = (list as List<*>).filterNotNull()
        items.addAll(added)
        notifyItemRangeInserted(items.size - added.size, added.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = types.indexOfFirst { it.dataClass.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(types[viewType].createView(parent))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[holder.itemViewType].bind(holder, items[position])
    }
}

/** Shows list in place of the items, telling the list only of the rows that same says changed. */
fun ServiceAdapter.submitItems(same: (Any, Any) -> Boolean, list: List<Any>) {
    val old = items.toList()
    val diff = androidx.recyclerview.widget.DiffUtil.calculateDiff(object : androidx.recyclerview.widget.DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = list.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = same(old[oldPosition], list[newPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = same(old[oldPosition], list[newPosition])
    })
    items.clear()
    items.addAll(list)
    diff.dispatchUpdatesTo(this)
}
