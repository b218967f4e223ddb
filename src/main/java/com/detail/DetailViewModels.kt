package com.detail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.api.ComicApi
import com.api.CommentApi
import com.comicdb.RequestBuilder
import com.locator.ServiceLocator
import com.milanix.novel.comic.data.ComicDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The comic detail screen's comments: the first page of the comic of the intent (loadCommentList);
 * commentEvent asks the screen to open the comment editor, or the reply editor of a comment.
 */
class CommentViewModel : ViewModel() {
    val commentEvent = MutableLiveData<Any>()
    val loadCommentList = MutableLiveData<Any>()
    val fetchCommentListCache = MutableLiveData<Any>()
    private var comicId = ""

    fun bindAndLoad(intent: Intent) {
        comicId = intent.getStringExtra("comicId").orEmpty()
        reload()
    }

    fun reload() {
        ServiceLocator.get(CommentApi::class.java).comments(comicId, "").enqueue { result ->
            loadCommentList.postValue(result.getOrNull())
        }
    }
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

/**
 * The comic detail screen's state: current is the id of the comic shown, fetchEntity its detail
 * from the server, loadEntity whether it is loading, addEntityFavor that it went to the shelf.
 */
class DetailViewModel(app: Application) : AndroidViewModel(app) {
    var current: String = ""
    var detail: ComicDetail? = null
        private set
    val blocked = MutableLiveData<Boolean?>()
    val fetchEntityCache = MutableLiveData<Any>()
    val fetchEntity = MutableLiveData<Any>()
    val loadEntity = MutableLiveData<Any>()
    val addEntityFavor = MutableLiveData<Any>()
    val fetchCommentListCache = MutableLiveData<Any>()

    suspend fun load() {
        loadEntity.postValue(true)
        val result = withContext(Dispatchers.IO) { ServiceLocator.get(ComicApi::class.java).detail(current).execute() }
        result.getOrNull()?.data?.let {
            detail = it
            fetchEntity.postValue(it)
        }
        loadEntity.postValue(false)
    }

    fun reload() {
        viewModelScope.launch { load() }
    }

    /** Keeps the comic on this device's comic shelf. */
    fun addFavor() {
        val comic = detail ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val dao = RequestBuilder.buildDb(getApplication()).comicDao()
            dao.saveInfo(RequestBuilder.comicBook(comic.id, comic.title, comic.summary, comic.cover, comic.labels, isFavor = true))
            dao.setFavor(listOf(comic.id), true)
            addEntityFavor.postValue(true)
        }
    }

    /** The coroutine body that sets whether the comic is blocked. */
    class ToggleBlock(private val vm: DetailViewModel, private val block: Boolean?, private val continuation: Continuation<Unit>?) :
        (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
            vm.blocked.postValue(block)
            return Unit
        }
    }
}
