/*
 * Downloads each chapter of one book between start and end that is not fully present in the disk
 * image cache, then ends the download service. Chapters come from ChapterQuery, and those that
 * fail the cache check are queued in order. Each queued chapter goes to
 * ComicDownloadService.downloadChapter in turn, with comic_downing posted after each one. At the
 * end the job posts comic_over, sets DownloadState.status and stops the service.
 */
package com.download

import com.app.AppGlobals
import com.async.CoroutineHolder
import com.comiclib.ImageCacheProvider
import com.comiclib.RequestBuilder
import com.dbutil.CursorUtil
import com.diskcache.FileImageCache
import com.alvovia.EventBusKt
import com.files.FileUtils
import com.queries.ChapterQuery
import com.belvalix.lib.comic.db.model.ChapterModel
import com.belvalix.lib.comic.service.ComicDownloadService
import com.state.DownloadState
import com.text.StringUtils

class ChapterRangeDownloadJob(
    private val service: ComicDownloadService,
    private val bookId: String,
    private val start: Int,
    private val end: Int
) {
    suspend fun invoke(scope: CoroutineHolder) {
        val chapters = service.chapterDao()
        val chapterList = CursorUtil.query(
            chapters.database,
            true,
            false,
            ChapterQuery(chapters, bookId, start, end)
        ) as Iterable<*>

        val needed = ArrayList<ChapterModel>()
        for (element in chapterList) {
            val chapter = element as ChapterModel
            // stat stays false, which queues the chapter, unless isDownloaded is set and the image
            // list is non-empty.
            var stat = false

            // a chapter counts as downloaded only when every image is in the disk cache
            if (chapter.isDownloaded) {
                val images = chapter.images
                if (images != null && !images.isEmpty()) {
                    val app = AppGlobals.comicApp
                    val cacheDir = app.cacheDir
                    FileUtils.resolve(cacheDir, "image_cache")

                    val cache = ImageCacheProvider.shared.getCache()
                    val imageList = chapter.images
                    var cached = true
                    // One image path missing from the FileImageCache marks the whole chapter for
                    // download again. For example, 10 images with 9 cached gives stat false.
                    for (item in imageList) {
                        val numStr = StringUtils.trim((chapter.index - 1).toString())
                        val num = Integer.parseInt(numStr)
                        val path = item.imagePath
                        val f = (cache as FileImageCache).get(path)
                        if (f == null) {
                            cached = false
                            break
                        }
                    }
                    stat = cached
                }
            }

            val logMsg = "checkIsDownLoad  ${chapter.index}-->$stat "
            RequestBuilder.log(logMsg)

            if (!stat) {
                needed.add(chapter)
            }
        }

        // Downloads run one at a time in queue order because downloadChapter is called directly in
        // the loop.
        for (i in needed.indices) {
            val chapter = needed[i]
            ComicDownloadService.downloadChapter(service, chapter)
            EventBusKt.postEvent("comic_downing")
        }

        // comic_over, the over status and the service's stop follow the loop, so they also come
        // when no chapter was needed; if a download throws, none of them does.
        EventBusKt.postEvent("comic_over")
        DownloadState.status = "over"
        // The foreground notification is removed before stopSelf so that it does not stay shown
        // after the service ends.
        service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()

        // Logs the book, the range and the name of the current thread after the service has been
        // asked to stop.
        val thread = Thread.currentThread().name
        val sb = "download - between ($bookId, $start, $end) => $thread"
        RequestBuilder.log(sb)
    }
}
