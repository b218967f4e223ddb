package com.adapter

import com.c.data.XuSimplePage
import com.itemtype.ItemViewType
import com.lib.rv.itemtype.ItemHolder
import com.paging.PageConfig

/**
 * A paged list. cursor is the key of the page to load next ("" or the config's start for the
 * first); when the last row shows and there is a next page, onLoadMore asks for it.
 */
open class CommentListAdapter(vararg types: ItemViewType) : ServiceAdapter(*types) {
    var cursor = ""
    val currentPage get() = cursor
    var pageConfig = PageConfig()
        private set
    private var loadMore = true
    private var loading = false
    private var emptyViewEnabled = true
    private var onLoadMore: (() -> Unit)? = null

    fun setPageConfig(config: PageConfig) {
        pageConfig = config
    }

    fun setPage(page: String) {
        cursor = page
    }

    fun setLoadMore(enabled: Boolean) {
        loadMore = enabled
    }

    fun setEmptyViewEnable(enabled: Boolean) {
        emptyViewEnabled = enabled
    }

    fun setOnLoadMore(listener: () -> Unit) {
        onLoadMore = listener
    }

    /** Shows a page: the first replaces the rows, the next ones are appended. */
    fun submit(page: XuSimplePage<*>, reload: Boolean) {
        val data = page.data ?: return
        cursor = data.next
        setItems(data.items, data.next.isNotEmpty(), reload)
    }

    /** Shows items: in place of the rows on a refresh, after them otherwise; hasMore says a next page follows. */
    fun setItems(list: List<*>, hasMore: Boolean, refresh: Boolean) {
        if (refresh) setItems(list.filterNotNull()) else onSubmit(list)
        loading = false
        loadMore = hasMore
    }

    fun onLoadFinished(reload: Boolean) {
        loading = false
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == items.size - 1 && loadMore && !loading && onLoadMore != null) {
            loading = true
            holder.itemView.post { onLoadMore?.invoke() }
        }
    }
}
