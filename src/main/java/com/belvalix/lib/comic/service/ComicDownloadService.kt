/*
 * Runs comic downloads as a foreground service. Each start intent becomes a DownTask. The service
 * then posts its notification, records the book in DownloadState and launches a DownloadTaskJob on
 * an IO coroutine scope. downloadChapter fetches one chapter's page list, caches each page's
 * bytes, then saves the chapter as downloaded and adds one to downloadedCount. Destroying the
 * service cancels the scope.
 */
package com.belvalix.lib.comic.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.api.ComicApi
import com.belvalix.lib.comic.data.DownTask
import com.belvalix.lib.comic.db.model.ChapterModel
import com.comicdao.ChapterDao
import com.comiclib.ImageCacheProvider
import com.download.DownloadNotificationFactory
import com.download.DownloadTaskJob
import com.locator.ServiceLocator
import com.notification.NotificationBuilder
import com.state.DownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Downloads a comic's chapters for reading offline ("start", with book_id, source_id, start_id and
 * end_id), in the foreground with a notification whose "Close" stops it ("stop").
 */
class ComicDownloadService : Service() {
    var chapterCount = 0
    var downloadedCount = 0
    /**
     * The DAOs come lazily from DownloadNotificationFactory with ids 2 and 1; id 0 of the same
     * factory gives the notification builder.
     */
    val bookDaoLazy = lazy(DownloadNotificationFactory(this, 2))
    private val chapterDaoLazy = lazy(DownloadNotificationFactory(this, 1))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun chapterDao() = chapterDaoLazy.value as ChapterDao

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // "stop" ends the service without starting a task; START_NOT_STICKY keeps the system from
        // recreating the service after it is killed.
        if (intent?.action == "stop") {
            stopSelf()
            return START_NOT_STICKY
        }
        // Missing extras become empty ids, start -1 and end 0.
        val task = DownTask(
            intent?.getStringExtra("book_id").orEmpty(),
            intent?.getStringExtra("source_id").orEmpty(),
            intent?.getIntExtra("start_id", -1) ?: -1,
            intent?.getIntExtra("end_id", 0) ?: 0,
        )
        val notification = DownloadNotificationFactory(this, 0)() as NotificationBuilder
        // Every start uses the same NOTIFICATION_ID, so a later start replaces the notification
        // rather than adding a second one.
        startForeground(NOTIFICATION_ID, notification.setContentTitle(getString(com.welbeno.reader.R.string.download_channel)).build())
        DownloadState.bookId = task.bookId
        DownloadState.status = "downloading"
        // SupervisorJob keeps one failed task from cancelling the other coroutines in the scope.
        scope.launch { DownloadTaskJob(this@ComicDownloadService, task).invoke(this) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 7

        /** Keeps every page of chapter in the image cache, then marks it downloaded with its pages. */
        fun downloadChapter(service: ComicDownloadService, chapter: ChapterModel) {
            // execute() blocks the calling thread, so this must run off the main thread. A failed
            // call or an unsuccessful response returns before anything is saved.
            val pages = ServiceLocator.get(ComicApi::class.java).chapterPages(chapter.bookId, chapter.id).execute().getOrNull()
                ?.takeIf { it.isSuccess }?.data ?: return
            val cache = ImageCacheProvider.shared.getCache()
            pages.forEach { page ->
                val url = com.c.data.ImageStatic(page.imagePath, page.imageGroup).imageUrl() ?: return
                // Each page's bytes are cached under its imagePath, the same path later saved in
                // chapter.images.
                cache.put(page.imagePath, java.net.URL(url).readBytes())
            }
            chapter.images = pages
            chapter.isDownloaded = true
            service.chapterDao().save(listOf(chapter))
            service.downloadedCount++
        }
    }
}
