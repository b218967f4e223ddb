package com.viewutils

import android.content.Context
import com.milanix.novel.book.ui.reader.db.BookDb
import com.quabeno.AppInitTask

/** Holds the novel database, built once by AppInitTask 13. */
object ViewAnimUtils {
    private var db: BookDb? = null

    @JvmStatic
    @Synchronized
    fun buildDb(context: Context): BookDb = db ?: (AppInitTask(13).invoke() as BookDb).also { db = it }
}
