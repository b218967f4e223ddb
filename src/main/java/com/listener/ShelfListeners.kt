/*
 * Wires taps and selection changes in the book and comic shelves' edit mode. A tap toggles one id
 * in the shelf's selection store. The selection listener then redraws the whole edit list and
 * updates the select-all box.
 */
package com.listener

import android.view.View
import com.belvalix.lib.comic.db.model.BookModel
import com.lannodor.ShelfFragment
import com.lib.rv.itemtype.ItemHolder
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.welbeno.shelf.ComicShelfFragment

/* The shelves' edit mode: a tap on a book (de)selects it; a change of the selection redraws the rows and the "select all" box. */

class ShelfClickListener(private val holder: ItemHolder, private val fragment: ShelfFragment, private val item: BookRecord, private val kind: Int) :
    View.OnClickListener {
    /**
     * Toggles by the record's id, so a second tap on the same book deselects it.
     */
    override fun onClick(view: View) = fragment.adViewModel.toggle(item.id)
}

class ItemClickListener(private val holder: ItemHolder, private val fragment: ComicShelfFragment, private val model: BookModel, private val kind: Int) :
    View.OnClickListener {
    /**
     * The comic shelf keys its selection by the model's string id.
     */
    override fun onClick(view: View) = fragment.getFavorStore().toggle(model.stringId)
}

class ShelfSelectionListener(private val fragment: ShelfFragment, private val kind: Int) : (Set<Any>) -> Any? {
    override fun invoke(selected: Set<Any>): Any? {
        fragment.selectAdapter.notifyDataSetChanged()
        // The box is checked only when the selection is non-empty and as large as the list: 3 of 3
        // checks it, while 0 of 0 or 2 of 3 does not.
        fragment.binding.selectAllCheckBox.isChecked = selected.isNotEmpty() && selected.size == fragment.selectAdapter.itemCount
        return Unit
    }
}

class SelectChangeListener(private val fragment: ComicShelfFragment, private val kind: Int) : (Set<Any>) -> Any? {
    override fun invoke(selected: Set<Any>): Any? {
        fragment.selectAdapter.notifyDataSetChanged()
        // Same rule as the book shelf.
        fragment.getBinding().checkAll.isChecked = selected.isNotEmpty() && selected.size == fragment.selectAdapter.itemCount
        return Unit
    }
}
