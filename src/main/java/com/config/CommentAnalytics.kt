package com.config

import com.milanix.novel.config.AppUtils

/** Reports what users do with comments and codes (comment, reply, bind) and what they search as app events. */
object CommentAnalytics {
    @JvmField val tracker = Tracker()

    class Tracker {
        fun track(action: String) = AppUtils.logEvent("comment_$action")

        fun trackSearch(keyword: String) = AppUtils.logEvent("search_$keyword")
    }
}
