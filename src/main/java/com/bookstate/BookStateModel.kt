package com.bookstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.milanix.novel.book.data.BookState

/** The open book as the reader's menu shows it: on the shelf or not, the share request and the time read. */
class BookStateModel : ViewModel() {
    val bookState = MutableLiveData(BookState())
    val favorChanged = MutableLiveData<Any>()
    val shareEvent = MutableLiveData<Unit>()
    val readTimeVisibility = MutableLiveData(true)
    /** Time read in this session (ms). */
    var readTime = 0L

    fun isFavorite() = bookState.value?.favorite == true

    fun isReadTimeVisible() = readTimeVisibility.value == true
}
