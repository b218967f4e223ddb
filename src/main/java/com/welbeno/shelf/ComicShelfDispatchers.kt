/*
 * Turns the comic shelf's answers and UI events into changes on ComicShelfFragment: each
 * ComicShelfCallback holds a kind number that picks one branch of invoke, and ComicShelfAction
 * either ends a pull-to-refresh or clears isGetFavor. Server shelf answers (kind 3) and the local
 * favourites list (kind 10) both end in fragment.syncFavor. Edit mode swaps the list's adapter.
 * Deleting writes to the database on the IO dispatcher and leaves edit mode at once, without
 * waiting for that write.
 */
package com.welbeno.shelf

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belvalix.lib.comic.db.model.BookModel
import com.c.data.XuSimpleResult
import com.comicdb.RequestBuilder
import com.milanix.novel.comic.data.ComicBlock
import com.milanix.novel.config.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The comic shelf's answers and events: 3 the server's shelf (its comics become favourites here),
 * 4 and 5 failed requests, 8 the recommendations, 10 the favourites, 11 the edit list, 12 and 2
 * edit mode on or off, 9 select all, 13 the shelf changed, 0 delete the chosen comics, 1 leave
 * edit mode.
 */
class ComicShelfCallback(private val fragment: ComicShelfFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Lazy, so the database is built only by the branches that use it (3 and 0), and first
        // inside their IO coroutines, off the main thread.
        val dao by lazy { RequestBuilder.buildDb(fragment.requireContext()).comicDao() }
        // Kinds 4, 5 and any other unlisted kind fall to else, which logs the message of a
        // Throwable, or null for any other value.
        when (kind) {
            3 -> {
                val comics = (value as XuSimpleResult<List<BookModel>>).data.orEmpty()
                fragment.syncFavorDone = true
                fragment.isFavorLoaded = true
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    dao.addAll(comics)
                    // Runs after addAll in the same coroutine, so the rows exist before they are
                    // marked as favourites.
                    dao.setFavor(comics.map { it.stringId }, true)
                }
                // Runs on the main thread without waiting for the write above; distinct merges
                // duplicates, e.g. pending [a, b] and server [b, c] give [a, b, c].
                fragment.syncFavor((fragment.pendingFavor + comics.map { it.stringId }).distinct())
            }
            8 -> {
                fragment.recommendData = value as ComicBlock
                fragment.isRecommendLoaded = true
                fragment.updateRecommendSection()
            }
            10 -> {
                val comics = value as List<BookModel>
                fragment.libraryBooks.clear()
                fragment.libraryBooks.addAll(comics)
                fragment.refreshLibraryBooks()
                // Set before updateRecommendSection runs, so that call sees the new ids.
                fragment.excludedIds = comics.map { it.stringId }.toSet()
                fragment.updateRecommendSection()
                fragment.syncFavor(comics.map { it.stringId })
            }
            11 -> fragment.selectAdapter.setItems(value as List<Any>)
            12 -> {
                // Null or any non-true value counts as edit mode off.
                val editing = value == true
                fragment.getBinding().editBar.visibility = if (editing) View.VISIBLE else View.GONE
                fragment.getBinding().shelfList.adapter = if (editing) fragment.selectAdapter else fragment.getBookAdapter()
            }
            // Clears the selection only when edit mode goes off.
            2 -> if (value != true) fragment.getFavorStore().select(emptyList())
            // Each item is cast to BookModel; any other item type throws ClassCastException.
            9 -> fragment.getFavorStore().select(fragment.selectAdapter.items.map { (it as BookModel).stringId })
            13 -> fragment.onHiddenChanged(false)
            0 -> {
                // The selection is read on the main thread before the coroutine starts, so later
                // changes to it do not reach this write.
                val ids = fragment.getFavorStore().selected.map { it as String }
                fragment.lifecycleScope.launch(Dispatchers.IO) { dao.setFavor(ids, false) }
                fragment.getBookViewModel().editEvent.k(false)
            }
            1 -> fragment.getBookViewModel().editEvent.k(false)
            else -> AppUtils.log("comic shelf request failed: ${(value as? Throwable)?.message}")
        }
        return Unit
    }
}

/** After a request: 0 the pull ends, 1 the sync is done. */
class ComicShelfAction(private val fragment: ComicShelfFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 ends the refresh; every other kind clears isGetFavor.
        if (kind == 0) fragment.getBinding().refreshLayout.finishRefresh() else fragment.isGetFavor = false
        return Unit
    }
}
