package com.milanix.novel.comic.ui.shelf

import android.content.Context
import com.binder.ItemBinder
import com.common.ui.widget.ShelfPlaceholderView
import com.milanix.novel.comic.data.LibraryPlaceholder

class LibraryComicPlaceHolderView(context: Context) : ShelfPlaceholderView(context), ItemBinder<LibraryPlaceholder> {
    override fun bind(item: LibraryPlaceholder) {}
}
