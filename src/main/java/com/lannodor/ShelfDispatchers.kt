/*
 * Routes the book shelf's server answers, database loads and edit-mode events to one fragment,
 * using a kind number fixed at construction. It also creates the edit mode's selection holder, or
 * ends a sync or a pull. The callback writes the fragment's shared state (the favourites flag, the
 * shelf list, the selected ids, the recommendations) and swaps the adapter shown. Database writes
 * run on the IO dispatcher inside the fragment's lifecycle scope. The selection lives in
 * adViewModel and edit mode in bookViewModel.editState, so both deleting and leaving edit mode end
 * by setting that state to false.
 */
package com.lannodor

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.c.data.XuSimpleResult
import com.milanix.novel.book.data.BookBlock
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.milanix.novel.config.AppUtils
import com.selection.SelectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The book shelf's answers and events: 0 the server's shelf (its books become favourites here),
 * 4 and 5 failed requests, 8 the recommendations, 10 the favourites (the recommendations
 * leave them out), 11 the edit list, 12 and 3
 * edit mode on or off, 9 select all, 13 the shelf changed, 1 delete the chosen books, 2 leave
 * edit mode.
 */
class ShelfFragmentCallback(private val fragment: ShelfFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val dao = fragment.homeViewModel.bookDao
        when (kind) {
            0 -> {
                val books = (value as XuSimpleResult<List<ShelfBook>>).data.orEmpty()
                fragment.isGetFavor = true
                // Stores the server's books as records off the main thread; only id, title and
                // cover are copied into each record.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    dao.addToShelf(books.map { BookRecord().apply { id = it.id; title = it.title; cover = it.cover } })
                }
                (fragment.favorList as? List<Any>)?.let { fragment.syncFavor((it + books.map { book -> book.id }).distinct()) }
            }
            8 -> {
                fragment.recommendData = value as BookBlock
                fragment.loadRecommend()
            }
            10 -> {
                val records = value as List<BookRecord>
                fragment.shelfBooks.clear()
                fragment.shelfBooks.addAll(records.map { ShelfBook(it.id, it.title.orEmpty(), it.cover.orEmpty(), it.readChapterTitle.orEmpty()) })
                fragment.refreshShelf()
                // selectedIds is set to every shelf id before loadRecommend and syncFavor run.
                fragment.selectedIds = records.map { it.id }.toSet()
                fragment.loadRecommend()
                fragment.syncFavor(records.map { it.id })
            }
            11 -> fragment.selectAdapter.setItems(value as List<Any>)
            12 -> {
                // Any value other than true, null included, turns edit mode off.
                val editing = value == true
                fragment.binding.editBar.visibility = if (editing) View.VISIBLE else View.GONE
                fragment.binding.rvShelf.adapter = if (editing) fragment.selectAdapter else fragment.shelfAdapter
            }
            // Turning edit mode off clears the selection; turning it on keeps the current
            // selection.
            3 -> if (value != true) fragment.adViewModel.select(emptyList())
            // Select all expects every edit-list item to be a BookRecord.
            9 -> fragment.adViewModel.select(fragment.selectAdapter.items.map { (it as BookRecord).id })
            13 -> fragment.onVisibleChanged(true)
            1 -> {
                val ids = fragment.adViewModel.selected.map { it as String }
                fragment.lifecycleScope.launch(Dispatchers.IO) { dao.setFavor(ids, false) }
                // Edit mode ends as soon as the delete is launched, without waiting for it to
                // finish.
                fragment.bookViewModel.editState.k(false)
            }
            2 -> fragment.bookViewModel.editState.k(false)
            else -> AppUtils.log("book shelf request failed: ${(value as? Throwable)?.message}")
        }
        return Unit
    }
}

/** 0 makes the edit mode's selection; after a request: 1 the sync is done, 4 the pull ends. */
class ShelfFragmentAction<T>(private val fragment: ShelfFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> SelectionManager(fragment)
        1 -> fragment.favorSyncing = false
        else -> fragment.binding.refreshLayout.finishRefresh()
    } as T
}
