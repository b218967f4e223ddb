package com.bookend

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.locator.ServiceLocator
import com.service.BookService

/** A recommended book; bookModule tells where it was shown ("recommend:default:<index>"). */
data class RecommendBook(val id: String = "", val title: String = "", val cover: String = "", val author: String = "") {
    var bookModule: String = ""
}

/** The end page's recommendations: the head and foot ad places and the books. */
data class Recommend(val head: String = "", val foot: String = "", val list: List<RecommendBook> = emptyList())

/** A value handed out once. */
class Event<T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/** The end-of-book page: the book read, and its recommendations from the server. */
class BookEndViewModel : ViewModel() {
    var bookId = ""
    /** "loading", "ok" or the error's message. */
    val status = MutableLiveData<String>()
    val recommend: LiveData<Event<Recommend>?> = MutableLiveData()

    fun parseIntent(intent: Intent) {
        bookId = intent.getStringExtra("bookId").orEmpty()
    }

    fun loadData() {
        status.value = "loading"
        ServiceLocator.get(BookService::class.java).recommend(bookId).enqueue { result ->
            result.onSuccess { (recommend as MutableLiveData).postValue(it.data?.let(::Event)); status.postValue("ok") }
                .onFailure { status.postValue(it.message.orEmpty()) }
        }
    }
}
