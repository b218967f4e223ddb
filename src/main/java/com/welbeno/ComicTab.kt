package com.welbeno

import com.config.ApplicationHolder
import com.feed.FeedFragment

/** The page of the comic home: the server's comic feed. */
class ComicTab : FeedFragment("comic", ApplicationHolder::comicBinders)
