package com.homepage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belvalix.lib.comic.db.model.BookModel
import com.comicdb.RequestBuilder
import com.milanix.novel.config.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The comic home's continue-reading card: the comic read last, which the card's binding shows. */
class ContinueReadingViewModel(private val app: Application) : AndroidViewModel(app) {
    suspend fun fetchContinueReading() {
        current.value = withContext(Dispatchers.IO) { RequestBuilder.buildDb(app).comicDao().lastRead() }
    }

    /** The card gives up its comic once it was opened. */
    fun detachContinueFromBinding() {
        AppUtils.log("continue detached: ${current.value?.id}")
        current.value = null
    }

    companion object {
        /** The comic the card shows (null: the card hides). */
        val current = MutableLiveData<BookModel?>()
    }
}
