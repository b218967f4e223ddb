package com.home

import com.config.ApplicationHolder
import com.feed.FeedFragment

/** The page of the book home: the server's book feed. */
class HomeTab : FeedFragment("book", ApplicationHolder::listBinders)
