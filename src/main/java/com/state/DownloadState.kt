package com.state

import com.app.AppGlobals

/** The download under way: its book and status ("waiting", progress, "over"), shared with the book download. */
object DownloadState {
    var status by AppGlobals::downloadStatus
    var bookId by AppGlobals::downloadingBookId
}
