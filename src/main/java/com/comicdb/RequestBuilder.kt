package com.comicdb

import android.content.Context
import com.belvalix.lib.comic.db.ComicDb
import com.milanix.novel.config.ProviderFactory

/** The comic database, built once by ProviderFactory's default branch. */
object RequestBuilder {
    @JvmStatic
    fun buildDb(context: Context): ComicDb = ProviderFactory(-1).invoke() as ComicDb
}
