package com.comicshelf

import com.comicdb.RequestBuilder
import com.config.ApplicationHolder
import com.history.HistoryPage

/** The page of the comic history: the comics read. */
class HistoryComicFragment : HistoryPage("comicDelete", ApplicationHolder::comicBinders) {
    private val dao by lazy { RequestBuilder.buildDb(requireContext()).comicDao() }

    override fun rows() = dao.observeHistory()

    override fun clear() = dao.clearHistory()
}
