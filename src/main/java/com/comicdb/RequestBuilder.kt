package com.comicdb

import android.content.Context
import com.belvalix.lib.comic.data.CartoonLabel
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.milanix.novel.config.ProviderFactory

/** The comic database, built once by ProviderFactory's default branch. */
object RequestBuilder {
    @JvmStatic
    fun buildDb(context: Context): ComicDb = ProviderFactory(-1).invoke() as ComicDb

    /** A comic_book row of comic id with what is known of it; reading and update fields start empty. */
    @JvmStatic
    fun comicBook(id: String, title: String = "", summary: String = "", imagePath: String = "", labels: List<CartoonLabel> = emptyList(), isFavor: Boolean = false, chapterCount: Int = 0) =
        BookModel(id, title, summary, imagePath, "", null, labels, false, isFavor, chapterCount, 0, 0, 0, 0, null, null, 0, 0, 0, 0, 0, null)
}
