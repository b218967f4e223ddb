package com.bookshelf

import androidx.lifecycle.map
import com.config.ApplicationHolder
import com.history.HistoryPage
import com.lannodor.ShelfBook
import com.viewutils.ViewAnimUtils

/** The page of the book history: the books read, as shelf rows. */
class HistoryBookFragment : HistoryPage("bookDelete", ApplicationHolder::listBinders) {
    private val dao by lazy { ViewAnimUtils.buildDb(requireContext()).bookDao() }

    override fun rows() = dao.observeHistory().map { books -> books.map { ShelfBook(it.id, it.title.orEmpty(), it.cover.orEmpty(), it.readChapterTitle.orEmpty()) } }

    override fun clear() = dao.clearHistory()
}
