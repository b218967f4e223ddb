package com.video

import com.config.ApplicationHolder
import com.feed.FeedFragment

/** The page of the movie home: the server's movie feed. */
class MovieTab : FeedFragment("movie", ApplicationHolder::movieBinders)
