package com.milanix.novel.book.ui.shelf

import android.content.Context
import com.binder.ItemBinder
import com.common.ui.widget.ShelfPlaceholderView
import com.ext.routeOnClick
import com.milanix.novel.book.data.LibraryPlaceholder

class LibraryPlaceHolderView(context: Context) : ShelfPlaceholderView(context), ItemBinder<LibraryPlaceholder> {
    /** The tile after the shelf's books: a way to find more, on the home tab of its kind. */
    override fun bind(item: LibraryPlaceholder) {
        setText(com.novel.app.R.string.shelf_find_more)
        routeOnClick("main?tab=home")
    }
}
