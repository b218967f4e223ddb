package com.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.viewutils.ViewAnimUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The book to go on reading: bookId, its title and the chapter reached. */
data class ContinueRecord(val bookId: String = "", val title: String = "", val readChapterTitle: String = "")

/** The book home's continue-reading card: the book read last (null when none). */
class ContinueReadingViewModel(app: Application) : AndroidViewModel(app) {
    val mChanelFlow = MutableStateFlow<ContinueRecord?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            mChanelFlow.value = ViewAnimUtils.buildDb(app).bookDao().lastRead()?.let {
                ContinueRecord(it.id, it.title.orEmpty(), it.readChapterTitle.orEmpty())
            }
        }
    }
}
