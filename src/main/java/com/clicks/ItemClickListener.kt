package com.clicks

import android.view.View
import com.lib.rv.itemtype.ItemHolder

/** A list item's click: hands (holder, item) to listener (id 24: an item binder's click). */
class ItemClickListener(
    private val listener: (ItemHolder, Any?) -> Any?,
    private val holder: ItemHolder,
    private val data: Any?,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(holder, data)
    }
}
