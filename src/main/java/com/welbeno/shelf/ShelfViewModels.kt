package com.welbeno.shelf

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.api.ComicApi
import com.belvalix.lib.comic.db.ComicDb
import com.comicdb.RequestBuilder
import com.locator.ServiceLocator
import com.milanix.novel.comic.data.ComicBlock

/** The comic shelf's local store: the comic_book table. */
class ComicRepository(val db: ComicDb) {
    fun observeAll() = db.comicDao().observeAll()
}

class ShelfViewModel(app: Application) : AndroidViewModel(app) {
    private val repository by lazy { ComicRepository(RequestBuilder.buildDb(app)) }

    fun repository() = repository
}

/** The recommendations of the user's comic category (block 10001), under the shelf and on a comic's end page. */
class ComicViewModel : ViewModel() {
    val recommendFlow = MutableLiveData<ComicBlock>()
    val recommendations = recommendFlow.map { it.toRecommendList() }

    /** The tags of the recommended comics. */
    val categoryList = recommendFlow.map { block -> block.items.map { it.tag }.toSet() }.asFlow()

    fun loadRecommend(categoryId: String) = loadCategory(this, categoryId)

    fun loadCategory(categoryId: String) = loadCategory(this, categoryId)

    companion object {
        @JvmStatic
        fun loadCategory(vm: ComicViewModel, categoryId: String) {
            ServiceLocator.get(ComicApi::class.java).block("10001", categoryId, "", "1").enqueue { result ->
                result.getOrNull()?.data?.let { vm.recommendFlow.postValue(ComicBlock(it.items, "comic/ranking")) }
            }
        }
    }
}
