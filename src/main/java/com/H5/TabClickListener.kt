package com.H5

import com.lib.rv.itemtype.ItemHolder
import com.milanix.novel.comic.ui.discover.ComicListCategoryActivity

/** Click on a comic list's tab chip (25): the list reloads from its first page. */
class TabClickListener(private val target: Any, private val id: Int) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, item: Any?) {
        when (id) {
            25 -> (target as ComicListCategoryActivity).loadData(true)
        }
    }
}
