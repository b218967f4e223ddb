/*
 * Prepares a DownTask for download. It counts the book's chapters and its downloaded chapters, and
 * stops the service when nothing is left to fetch. Otherwise it works out the start chapter and
 * hands the range to ChapterRangeDownloadJob inside AppScopes.runScope. Both counts are stored on
 * the service before any download begins.
 */
package com.download

import com.async.AppScopes
import com.async.CoroutineHolder
import com.dao.BookDao
import com.dao.BookQuery
import com.dbutil.CursorUtil
import com.alvovia.EventBusKt
import com.belvalix.lib.comic.data.DownTask
import com.belvalix.lib.comic.db.model.BookModel
import com.belvalix.lib.comic.service.ComicDownloadService
import com.textutil.BookIdQuery

class DownloadTaskJob(
    private val service: ComicDownloadService,
    private val downTask: DownTask
) {
    suspend fun invoke(scope: CoroutineHolder) {
        val svc = service
        val db1 = svc.chapterDao()
        val chapterCount = CursorUtil.query(
            db1.database,
            true,
            false,
            BookIdQuery(downTask.bookId, 18)
        ) as Number
        svc.chapterCount = chapterCount.toInt()

        val db2 = service.chapterDao()
        val downloadedCount = CursorUtil.query(
            db2.database,
            true,
            false,
            BookIdQuery(downTask.bookId, 16)
        ) as Number
        service.downloadedCount = downloadedCount.toInt()

        // With 20 chapters and 20 or more downloaded, comic_over is posted and the service stops
        // without starting a range job.
        if (service.chapterCount <= service.downloadedCount) {
            EventBusKt.postEvent("comic_over")
            service.stopSelf()
            return
        }

        var startId: Int = downTask.startId.toInt()
        // A startId of -1 takes the start from a query on the book, and a null result falls back
        // to 0.
        if (downTask.startId == -1) {
            val db3 = service.chapterDao()
            val last = CursorUtil.query(
                db3.database,
                true,
                false,
                BookIdQuery(downTask.bookId, 19)
            ) as Int?
            startId = if (last != null) last else 0
        }

        val bookDao = service.bookDaoLazy.value as BookDao
        val book = CursorUtil.query(
            bookDao.database,
            true,
            false,
            BookQuery(bookDao, downTask.bookId, 1)
        ) as BookModel?

        val bookId = downTask.bookId
        val endId = downTask.endId
        // The range job receives the computed startId and the task's endId. That job, not this
        // one, later posts comic_over and stops the service.
        AppScopes.runScope {
            ChapterRangeDownloadJob(
                service,
                bookId,
                startId,
                endId
            ).invoke(this)
        }
    }
}
