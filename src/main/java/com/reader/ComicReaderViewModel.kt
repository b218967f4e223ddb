package com.reader

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.api.ComicApi
import com.belvalix.lib.comic.data.CartoonBookChapterLocal
import com.belvalix.lib.comic.data.CartoonImgItem
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.data.VipItem
import com.belvalix.lib.comic.db.model.ChapterModel
import com.belvalix.lib.comic.db.model.ImageItem
import com.comicdb.RequestBuilder
import com.lifecycle.LiveValue
import com.locator.ServiceLocator
import com.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The comic reader's state, shared by the reader's views: the comic's chapters (from the server,
 * kept in comic_chapter so that they and downloaded pages read offline), the chapter open (its
 * pages, or a VIP slot when it is locked) and the events the views tell each other by. A tap in
 * the reader (tapEvent) is the menu's event.
 */
class ComicReaderViewModel(app: Application) : AndroidViewModel(app) {
    val titleEvent = LiveValue<Any>()
    val vipChapterEvent = LiveValue<Int>()
    val hideMenuEvent = LiveValue<Any>()
    val menuEvent = LiveValue<Any>()
    val tapEvent get() = menuEvent
    val chapterChangedEvent = LiveValue<Any>()
    val chapterIndexEvent = LiveValue<Int>()
    val updateListEvent = LiveValue<Any>()
    val scrollEvent = LiveValue<Int>()
    val chapterList = MutableLiveData<List<CartoonBookChapterLocal>>()

    private var comicId = ""
    private var comicTitle = ""
    private var chapters = emptyList<CartoonBookChapterLocal>()
    private var current: CartoonBookChapterLocal? = null
    var currentIndex = -1
        private set
    val chapterIndex get() = currentIndex
    var pagePosition = 0
    var items: List<CartoonItem> = emptyList()
        private set
    var isFreeBook = false
    var isScrollStopped = false
    var selectedChapter: CartoonBookChapterLocal? = null
    var targetChapter: CartoonBookChapterLocal? = null
    val nextChapter get() = chapters.firstOrNull { it.index == currentIndex + 1 }
    val prevChapter get() = chapters.firstOrNull { it.index == currentIndex - 1 }

    /** Chapters of this comic kept on the device, and how many have their pages downloaded. */
    val downloadedCount = MutableLiveData<Int>()

    private val dao get() = RequestBuilder.buildDb(getApplication()).chapterDao()
    private val comics get() = RequestBuilder.buildDb(getApplication()).comicDao()
    private val api get() = ServiceLocator.get(ComicApi::class.java)

    fun bookId() = comicId

    fun chapterId() = current?.id.orEmpty()

    fun chapterCount() = chapters.size

    fun title() = listOf(comicTitle, current?.title.orEmpty()).filter { it.isNotEmpty() }.joinToString(" · ")

    /** Opens comic id at chapterId (when empty, the chapter read last; its first chapter when none or unknown). */
    fun load(id: String, chapterId: String) {
        comicId = id
        viewModelScope.launch {
            loadCatalog()
            val start = chapterId.ifEmpty { withContext(Dispatchers.IO) { comics.readChapterId(id).orEmpty() } }
            open(chapters.firstOrNull { it.id == start } ?: chapters.firstOrNull() ?: return@launch)
        }
    }

    /** Reads the chapter list again (an unlock changed it) and opens the chapter picked last (the one shown when none was). */
    fun refresh() {
        val index = (selectedChapter ?: targetChapter)?.index ?: currentIndex
        selectedChapter = null
        targetChapter = null
        viewModelScope.launch {
            loadCatalog()
            chapters.firstOrNull { it.index == index }?.let { open(it) }
        }
    }

    /** The chapter list from the server, kept on the device; the kept one when the server cannot be reached. */
    suspend fun loadCatalog() {
        val kept = withContext(Dispatchers.IO) { dao.forBook(comicId) }
        val answer = withContext(Dispatchers.IO) {
            api.detail(comicId).execute().getOrNull()?.data?.let { detail ->
                comicTitle = detail.title
                comics.saveInfo(RequestBuilder.comicBook(comicId, detail.title, detail.summary, detail.cover))
            }
            api.getChapters(android.net.Uri.encode(comicId), comicId).execute().getOrNull()?.data
        }
        if (answer != null) withContext(Dispatchers.IO) {
            dao.save(answer.map { chapter ->
                (kept.firstOrNull { it.id == chapter.id } ?: ChapterModel()).apply {
                    id = chapter.id; bookId = comicId; index = chapter.index; title = chapter.title
                }
            })
        }
        chapters = answer?.map { CartoonBookChapterLocal(it.index, it.id, if (it.locked) 1 else 0, isFreeBook, false, it.title) }
            ?: kept.map { CartoonBookChapterLocal(it.index, it.id, if (it.isDownloaded) 0 else 1, isFreeBook, false, it.title) }
        chapterList.value = chapters
        downloadedCount.value = kept.count { it.isDownloaded }
    }

    /** Shows chapter: its pages (the downloaded ones when kept), or a VIP slot when it is locked. */
    private suspend fun open(chapter: CartoonBookChapterLocal) {
        current = chapter
        currentIndex = chapter.index
        pagePosition = 0
        val images = if (chapter.vip == 1 && !isFreeBook) null else withContext(Dispatchers.IO) {
            dao.forBook(comicId).firstOrNull { it.id == chapter.id && it.isDownloaded }?.images
                ?: api.chapterPages(comicId, chapter.id).execute().getOrNull()?.takeIf { it.isSuccess }?.data
        }
        items = images?.map { page(chapter, it) } ?: listOf(VipItem(chapter.id))
        isScrollStopped = images == null
        updateListEvent.value = Unit
        titleEvent.value = Unit
        chapterChangedEvent.value = Unit
    }

    private fun page(chapter: CartoonBookChapterLocal, image: ImageItem) = CartoonImgItem(chapter.id, image.imagePath, image.imageGroup, 800, 1200)

    /** Opens the chapter before ("prev") or after ("next") the one shown; "next" on the last chapter opens the end page. */
    fun turnPage(direction: String) {
        val target = if (direction == "prev") prevChapter else nextChapter
        if (target != null) turnTo(target.index)
        else if (direction == "next" && current != null) Router.open(getApplication(), Uri.parse("comic/end?comicId=$comicId"))
    }

    fun turnTo(index: Int) {
        val chapter = chapters.firstOrNull { it.index == index } ?: return
        viewModelScope.launch { open(chapter) }
    }

    /** The chapter at index, for a locked chapter picked where it was not at hand. */
    fun loadVIPChapterData(index: Int) {
        targetChapter = chapters.firstOrNull { it.index == index }
    }

    /** The download's progress: the chapters now kept with their pages (finished: the download ended). */
    suspend fun refreshDownloadState(finished: Boolean) {
        downloadedCount.value = withContext(Dispatchers.IO) { dao.forBook(comicId).count { it.isDownloaded } }
        if (finished) chapterList.value = chapters
    }

    /** Where the list shows: the page, and its offset in pixels. */
    fun scrollPosition() = intArrayOf(pagePosition, 0)

    /** A locked chapter's slot cannot be scrolled past. */
    fun canScroll() = !isScrollStopped
}
