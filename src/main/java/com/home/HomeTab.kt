package com.home

import com.config.ApplicationHolder
import com.event.observeEvent
import com.feed.FeedFragment
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.home.ContinueReadingView

/** The page of the book home: the continue-reading card (gone once it is opened) over the server's book feed. */
class HomeTab : FeedFragment("book", ApplicationHolder::listBinders, R.layout.fragment_book_home) {
    override fun onViewCreated() {
        super.onViewCreated()
        val card = requireView().findViewById<ContinueReadingView>(R.id.continue_reading)
        card.observeState()
        viewLifecycleOwner.observeEvent("eventDetachContinue") { card.visibility = android.view.View.GONE }
    }
}
