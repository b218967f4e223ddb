package com.refresh

import com.lannodor.ShelfFragment
import com.welbeno.shelf.ComicShelfFragment

/** A pull on a shelf (6 books, 23 comics): it loads again as when it shows. */
class RefreshAction(private val fragment: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(layout: Any?): Any? {
        when (fragment) {
            is ShelfFragment -> fragment.onVisibleChanged(true)
            is ComicShelfFragment -> fragment.onHiddenChanged(false)
        }
        (layout as? ShelfRefreshLayout)?.finishRefresh(1000)
        return Unit
    }
}
