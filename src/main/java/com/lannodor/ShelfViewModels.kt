/*
 * Holds the book shelf's database access, plus category recommendations that load asynchronously
 * into live data.
 */
package com.lannodor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.milanix.novel.book.data.Book1
import com.milanix.novel.book.data.BookBlock
import com.locator.ServiceLocator
import com.service.BookService
import com.viewutils.ViewAnimUtils

/** The book shelf's local store: the novel_book table. */
class ShelfViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The database is built when the view model is created.
     */
    val bookDao = ViewAnimUtils.buildDb(app).bookDao()
}

/** The recommendations of the user's category (block 10001), under the shelf. */
class CategoryViewModel : ViewModel() {
    val recommendBlock = MutableLiveData<BookBlock>()

    fun load(categoryId: String) {
        // Posts the result from the callback's thread; a failed or empty answer leaves the
        // previous block in place.
        ServiceLocator.get(BookService::class.java).block("10001", categoryId, "", "1").enqueue { result ->
            result.getOrNull()?.data?.let { recommendBlock.postValue(BookBlock(it.items.map { b -> Book1(b.id, b.title, b.cover, b.author, b.intro) })) }
        }
    }
}
