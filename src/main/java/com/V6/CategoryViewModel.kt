package com.V6

import android.view.ViewGroup
import com.filter.FilterGroup
import com.m5.ComicSortOptions

/** The comic list's chosen sort, shown as a row of sort names once attached to one. */
class CategoryViewModel(@Suppress("UNUSED_PARAMETER") first: Int, @Suppress("UNUSED_PARAMETER") last: Int) {
    var selectedSort: String? = null
        private set
    var onSortChanged: () -> Unit = {}
    private var row: FilterGroup? = null

    fun select(sort: String) {
        selectedSort = sort
        row?.select(sort)
    }

    fun attach(options: ViewGroup) {
        row = FilterGroup(options, ComicSortOptions.sortNames).also { group ->
            selectedSort?.let(group::select)
            group.onSelected = { selectedSort = it; onSortChanged() }
        }
    }
}
