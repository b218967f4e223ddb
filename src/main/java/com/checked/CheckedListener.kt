/*
 * Mirrors a select-all checkbox onto the view model's selection of the listed book ids.
 */
package com.checked

import android.widget.CompoundButton
import com.lannodor.ShelfFragment
import com.milanix.novel.book.ui.reader.db.BookRecord

/** The book shelf's "select all" box: checked selects every book, unchecked none. */
class CheckedListener(private val fragment: ShelfFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val ids = fragment.selectAdapter.items.map { (it as BookRecord).id }
        val all = ids.isNotEmpty() && fragment.adViewModel.selected.containsAll(ids)
        // Writes only when the box and the selection disagree: with 3 books and 2 selected,
        // unchecking leaves those 2 selected.
        if (checked != all) fragment.adViewModel.select(if (checked) ids else emptyList())
    }
}
