package com.comiclib

import android.app.Application
import android.graphics.Point
import android.view.WindowManager
import com.app.AppGlobals
import com.diskcache.FileImageCache
import com.files.FileUtils
import com.milanix.novel.config.AppUtils

/** The comic library's helpers: its log, the screen's size and its database's tables. */
object RequestBuilder {
    fun log(message: String) = AppUtils.log(message)

    fun screenSize(windowManager: WindowManager) = Point().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getSize(it) }

    fun getInstance(app: Application) = Tables(com.comicdb.RequestBuilder.buildDb(app))

    class Tables(private val db: com.belvalix.lib.comic.db.ComicDb) {
        fun chapterDao() = db.chapterDao()

        fun bookDao() = db.comicDao()
    }
}

/** The downloaded comic pages, in the app's cache folder "image_cache". */
object ImageCacheProvider {
    val shared = this
    private val files by lazy { FileImageCache(FileUtils.resolve(AppGlobals.comicApp.cacheDir, "image_cache")) }

    fun getCache() = files
}
