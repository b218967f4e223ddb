/*
 * Binds the book shelf and the comic shelf pages, and the edit-mode items of each. The two page
 * classes find the same ids, such as rv_shelf, select_all and cancel_button, but name them
 * differently, so code must be written against each class's own names. The item classes take a
 * typed record, a BookRecord or a BookModel, and pass it to setVariable under ITEM. A missing id
 * in either page throws at construction.
 */
package com.databinding

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.db.model.BookModel
import com.binder.ItemDataBinding
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.refresh.ShelfRefreshLayout

/* Bindings of the shelf pages (written here as the binding compiler is not run). */

class FragmentShelfBookBinding(val root: View) {
    val randomEntry: View = root.findViewById(R.id.random_entry)
    val rvShelf: RecyclerView = root.findViewById(R.id.rv_shelf)
    val rvRecommend: RecyclerView = root.findViewById(R.id.rv_recommend)
    /**
     * The shelf's pull-to-refresh container, which wraps the lists.
     */
    val refreshLayout: ShelfRefreshLayout = root.findViewById(R.id.refresh_layout)
    /**
     * The select-all box, the delete and cancel buttons and the edit bar are the edit mode
     * controls, which the screen shows together on the edit bar.
     */
    val selectAllCheckBox: CheckBox = root.findViewById(R.id.select_all)
    val deleteButton: View = root.findViewById(R.id.delete_button)
    val cancelButton: View = root.findViewById(R.id.cancel_button)
    val editBar: View = root.findViewById(R.id.edit_bar)

    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentShelfBookBinding(root)
    }
}

/**
 * The same ids as the book shelf: shelfList is rv_shelf, recommendList is rv_recommend, checkAll
 * is select_all and doneButton is cancel_button.
 */
class FragmentShelfComicBinding(val root: View) {
    val randomEntry: View = root.findViewById(R.id.random_entry)
    val shelfList: RecyclerView = root.findViewById(R.id.rv_shelf)
    val recommendList: RecyclerView = root.findViewById(R.id.rv_recommend)
    val refreshLayout: ShelfRefreshLayout = root.findViewById(R.id.refresh_layout)
    val checkAll: CheckBox = root.findViewById(R.id.select_all)
    val deleteButton: View = root.findViewById(R.id.delete_button)
    val doneButton: View = root.findViewById(R.id.cancel_button)
    val editBar: View = root.findViewById(R.id.edit_bar)

    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentShelfComicBinding(root)
    }
}

/** A book of the shelf in edit mode: the record fills its tagged views. */
class ItemShelfSelectBinding(component: Any?, root: View) : ItemDataBinding(component, root) {
    /**
     * Taking a BookRecord makes a caller of a book shelf item pass the book reader's record type.
     */
    fun setModel(model: BookRecord) {
        setVariable(ITEM, model)
    }
}

class ItemShelfComicSelectBinding(component: Any?, root: View) : ItemDataBinding(component, root) {
    /**
     * The comic variant takes the comic library's BookModel; its item otherwise works like the
     * book one.
     */
    fun setModel(model: BookModel) {
        setVariable(ITEM, model)
    }
}
