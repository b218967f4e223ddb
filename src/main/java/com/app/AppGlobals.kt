package com.app

import android.content.Context
import coil.imageLoader

object AppGlobals {
    /** The book being downloaded, and the download's status text. */
    var downloadingBookId = ""
    var downloadStatus = "waiting"

    /** The application, as the comic library reaches it. */
    val comicApp: android.app.Application get() = com.quabeno.AppContext.app

    /** The app's image loader. */
    @JvmStatic
    fun imageLoader(context: Context) = context.imageLoader
}

/** The page the user is on, as the feed events report it. */
object PageTracker {
    @JvmField var currentPage = ""
}
