package com.readerstate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.session.UserSession
import com.settings.AdFreeState
import com.viewutils.ViewAnimUtils
import java.util.concurrent.Executors

/** The reading record of the open book: where it is read (for history and the continue-reading card). */
class ReadingViewModel(app: Application) : AndroidViewModel(app) {
    private val dao = ViewAnimUtils.buildDb(app).bookDao()
    private val io = Executors.newSingleThreadExecutor()

    private var last: (() -> Unit)? = null

    /** Records the chapter shown as where the book is read now. */
    fun record(reader: ReaderState, title: String, cover: String) {
        val chapter = reader.chapters.getOrNull(reader.book.chapterIndex - 1) ?: return
        val bookId = reader.book.bookId
        val index = reader.book.chapterIndex
        last = {
            io.execute {
                dao.addAll(listOf(BookRecord().apply { id = bookId; this.title = title; this.cover = cover }))
                dao.saveReading(bookId, chapter.id, chapter.title, index, System.currentTimeMillis())
            }
        }
        last?.invoke()
    }

    /** The book was read to its end: its last chapter is where it was read last. */
    fun endReading() = last?.invoke()

    /** The user changed (a code was redeemed): a VIP reads without ads. */
    fun onUserUpdated() = AdFreeState.removeAdsState.update(UserSession.isVip())

    override fun onCleared() = io.shutdown()
}
