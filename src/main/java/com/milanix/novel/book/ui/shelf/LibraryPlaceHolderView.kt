package com.milanix.novel.book.ui.shelf

import android.content.Context
import com.binder.ItemBinder
import com.common.ui.widget.ShelfPlaceholderView
import com.milanix.novel.book.data.LibraryPlaceholder

class LibraryPlaceHolderView(context: Context) : ShelfPlaceholderView(context), ItemBinder<LibraryPlaceholder> {
    override fun bind(item: LibraryPlaceholder) {}
}
