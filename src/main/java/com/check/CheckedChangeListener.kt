/*
 * Keeps the favourites store's selection in step with a select-all checkbox.
 */
package com.check

import android.widget.CompoundButton
import com.belvalix.lib.comic.db.model.BookModel
import com.welbeno.shelf.ComicShelfFragment

/** The comic shelf's "select all" box: checked selects every comic, unchecked none. */
class CheckedChangeListener(private val fragment: ComicShelfFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val store = fragment.getFavorStore()
        val ids = fragment.selectAdapter.items.map { (it as BookModel).stringId }
        val all = ids.isNotEmpty() && store.selected.containsAll(ids)
        // Writes only when the box and the selection disagree: with 3 comics and 2 selected,
        // unchecking does nothing, so the 2 stay selected.
        if (checked != all) store.select(if (checked) ids else emptyList())
    }
}
