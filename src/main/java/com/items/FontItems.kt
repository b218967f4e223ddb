package com.items

import com.binder.ItemDataBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.itemtype.ItemType
import com.milanix.novel.book.ui.reader.data.Font

/** A font row: the layout shows the font (data binding), binder sets up its view. */
class FontItemConfig(type: Class<Font>, layoutRes: Int, binder: (View, Font) -> Unit) : ItemType<Font>(type, layoutRes, { holder, font ->
    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, font)
    holder.itemView.isSelected = font.isSelected
    binder(holder.itemView, font)
})

/** The fonts shown before the full list has loaded: this one. */
fun Font.fontCaseList(): List<Font> = listOf(this)
