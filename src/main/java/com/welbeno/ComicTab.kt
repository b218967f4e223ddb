package com.welbeno

import com.config.ApplicationHolder
import com.feed.FeedFragment
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.home.ContinueReadingView

/** The page of the comic home: the continue-reading card over the server's comic feed. */
class ComicTab : FeedFragment("comic", ApplicationHolder::comicBinders, R.layout.fragment_comic_home) {
    override fun onViewCreated() {
        super.onViewCreated()
        requireView().findViewById<ContinueReadingView>(R.id.continue_reading).refreshContinueReading()
    }
}
