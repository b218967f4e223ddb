package com.home

import com.config.ApplicationHolder
import com.feed.FeedFragment
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.home.ContinueReadingView

/** The page of the book home: the continue-reading card over the server's book feed. */
class HomeTab : FeedFragment("book", ApplicationHolder::listBinders, R.layout.fragment_book_home) {
    override fun onViewCreated() {
        super.onViewCreated()
        requireView().findViewById<ContinueReadingView>(R.id.continue_reading).observeState()
    }
}
