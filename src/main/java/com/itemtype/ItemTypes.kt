package com.itemtype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.binder.ItemBinder
import com.lib.rv.itemtype.ItemHolder

/** A view that shows any item. */
interface BindableView : ItemBinder<Any>

/** An item type shown by a layout and bound by binder (holder, item). */
open class ItemType<T>(
    dataClass: Class<T>,
    private val layoutRes: Int,
    private val binder: (ItemHolder, T) -> Any?,
) : ItemViewType(dataClass) {
    override fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layoutRes, parent, false)?.root
            ?: inflater.inflate(layoutRes, parent, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ItemHolder, data: Any) {
        binder(holder, data as T)
    }
}

class LayoutItemType(dataClass: Class<*>, layoutRes: Int, binder: (ItemHolder, Any?) -> Any?) :
    ItemType<Any?>(dataClass as Class<Any?>, layoutRes, binder)

/** An item type shown by a view of viewClass, made by factory; the view binds the item. */
class ViewItemType(
    dataClass: Class<*>,
    private val viewClass: Class<out View>,
    private val factory: ((Context) -> View)?,
) : ItemViewType(dataClass) {
    override fun createView(parent: ViewGroup): View {
        val view = factory?.invoke(parent.context) ?: viewClass.getConstructor(Context::class.java).newInstance(parent.context)
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ItemHolder, data: Any) {
        (holder.itemView as ItemBinder<Any>).bind(data)
    }
}

/** An item type of T shown by layout, whose data binding gets the item under variableId; onClick gets the item and its view. */
inline fun <reified T> itemType(layout: Int, variableId: Int, noinline onClick: ((T, android.view.View) -> Unit)? = null) =
    com.Z5.dataBindingItem<T>(layout, onClick?.let { click -> { holder: ItemHolder, item: T -> click(item, holder.itemView) } })
