package com.video

import com.config.ApplicationHolder
import com.feed.FeedFragment

/** The page of the video home: the server's video feed. */
class VideoTab : FeedFragment("video", ApplicationHolder::movieBinders)
