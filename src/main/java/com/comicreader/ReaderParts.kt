package com.comicreader

import android.view.MotionEvent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.ui.VerticalReaderView

/** The reader's state, under the name the page views use. */
typealias ReaderViewModel = com.reader.ComicReaderViewModel

/** Compares the reader's new rows with its old ones: the same page or slot is the same row. */
class ComicDiffCallback(private val newItems: List<CartoonItem>, private val oldItems: List<CartoonItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)
}

/** Keeps the page the reader shows as the reading position. */
class ReaderScrollListener(private val reader: VerticalReaderView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (position >= 0 && position != reader.lastPosition) {
            reader.lastPosition = position
            reader.model.pagePosition = position
        }
    }
}

/** A finger on the reader stops a page scroll that is still running. */
class ReaderItemTouchListener(private val reader: VerticalReaderView) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) rv.stopScroll()
        return false
    }
}
