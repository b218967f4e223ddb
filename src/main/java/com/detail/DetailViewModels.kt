package com.detail

import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The comic detail screen's comment state: commentEvent asks the screen to open the comment editor. */
class CommentViewModel : ViewModel() {
    val commentEvent = MutableLiveData<Any>()
}

/**
 * Gives a view the view-model store (id 0) or factory (id 1) of the screen it is in, so that it
 * shares the screen's view models.
 */
@Suppress("UNCHECKED_CAST")
class DetailViewModelProducer<T>(private val view: View, private val id: Int) : () -> T {
    override fun invoke(): T = when (id) {
        0 -> (view.context as ViewModelStoreOwner).viewModelStore
        else -> (view.context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    } as T
}

/** The book detail screen's state: the book shown. */
class BookDetailViewModel : ViewModel() {
    var bookId: String = ""
}

/** The comic detail screen's state: current is the id of the comic shown. */
class DetailViewModel : ViewModel() {
    var current: String = ""
    val blocked = MutableLiveData<Boolean?>()

    /** The coroutine body that sets whether the comic is blocked. */
    class ToggleBlock(private val vm: DetailViewModel, private val block: Boolean?, private val continuation: Continuation<Unit>?) :
        (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
            vm.blocked.postValue(block)
            return Unit
        }
    }
}
