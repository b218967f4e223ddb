package com.readerstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lifecycle.LiveValue
import com.locator.ServiceLocator
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.data.Typeset
import com.quabeno.AppContext
import com.readersettings.ReaderState as ReaderTypeset
import com.readerstyle.LineSpacingSource
import com.service.BookService
import com.settings.AdFreeState
import com.settings.ReaderSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** The open book: its id, its number of chapters and the chapter shown (1-based). */
class ReaderBook {
    var bookId = ""
    var chapterCount = 0
    var chapterIndex = 1
}

/**
 * The book reader's state: the book and its chapters from the server, the shown chapter cut into
 * pages for the text size and spacing, the page turns, the reader's settings and the menu's
 * requests (download, fonts, auto reading).
 */
class ReaderState : ViewModel() {
    @JvmField val book = ReaderBook()
    var chapters: List<BookChapter> = emptyList()
    var chapterId = ""
    var pages: List<ReadingPage> = emptyList()
    var pageIndex = 0
    private var text = ""

    val loading = MutableLiveData<Boolean>()
    val pageChanged = MutableLiveData<Int>()
    val bookEnd = MutableLiveData<String>()
    val menuEvent = MutableLiveData<Any>()
    val fontState = MutableLiveData<Any>()
    val downloadRequest = MutableLiveData<Unit>()
    val downloadNotify: LiveData<Int> = MutableLiveData()
    val allDownloaded: LiveData<Boolean?> = MutableLiveData(false)
    val closeMenuEvent: LiveData<Unit> = MutableLiveData()
    val autoReadingState = MutableLiveData(false)
    @JvmField val loginRequired = LiveValue(false)
    @JvmField var autoReading = false
    @JvmField var resumeAfterMenu = false
    /** An error to show, such as a chapter that did not load. */
    val error = MutableLiveData<Throwable>()

    private val service get() = ServiceLocator.get(BookService::class.java)

    /** Opens the book at the chapter with chapterId (when empty, the chapter read last; the first when none). */
    fun open(bookId: String, chapterId: String) {
        book.bookId = bookId
        loading.value = true
        service.chapters(bookId).enqueue { result ->
            viewModelScope.launch {
                // Offline, the chapters kept for offline reading stand in for the server's list.
                chapters = result.getOrNull()?.data ?: withContext(Dispatchers.IO) {
                    chapterDao.forBook(bookId).map { BookChapter(bookId, it.id, it.title, it.chapterIndex) }
                }
                book.chapterCount = chapters.size
                if (chapters.isEmpty()) {
                    loading.value = false
                    result.exceptionOrNull()?.let { error.value = it }
                    return@launch
                }
                checkDownloaded()
                val start = chapterId.ifEmpty { withContext(Dispatchers.IO) { bookDao.readChapterId(bookId).orEmpty() } }
                val index = chapters.indexOfFirst { it.id == start }
                jumpToChapter(if (index >= 0) index + 1 else 1)
            }
        }
    }

    /** Shows chapter number index (1-based, within the book) from its first page. */
    fun jumpToChapter(index: Int) = loadChapter(index.coerceIn(1, book.chapterCount.coerceAtLeast(1)), false)

    /** Shows chapter index: its text from the server, else the copy kept for offline reading. */
    private fun loadChapter(index: Int, atEnd: Boolean) {
        val chapter = chapters.getOrNull(index - 1) ?: return
        loading.value = true
        service.chapter(book.bookId, chapter.id).enqueue { result ->
            viewModelScope.launch {
                val content = result.getOrNull()?.data?.content
                    ?: withContext(Dispatchers.IO) { chapterDao.find(chapter.id)?.content }
                loading.value = false
                if (content == null) {
                    error.value = result.exceptionOrNull() ?: IllegalStateException(result.getOrNull()?.msg)
                    return@launch
                }
                book.chapterIndex = index
                chapterId = chapter.id
                text = content
                paginate()
                pageIndex = if (atEnd) pages.lastIndex else 0
                pageChanged.value = pageIndex
            }
        }
    }

    private val chapterDao get() = com.viewutils.ViewAnimUtils.buildDb(AppContext.getContext()).chapterDao()
    private val bookDao get() = com.viewutils.ViewAnimUtils.buildDb(AppContext.getContext()).bookDao()

    /** Whether every chapter is kept for offline reading. */
    fun checkDownloaded() = viewModelScope.launch {
        (allDownloaded as MutableLiveData).value = withContext(Dispatchers.IO) { chapterDao.count(book.bookId) } >= book.chapterCount
    }

    suspend fun chapterTitle(index: Int): String = chapters.getOrNull(index - 1)?.title.orEmpty()

    fun currentPage(): ReadingPage? = pages.getOrNull(pageIndex)

    /** The next page, the next chapter's first, or the book's end after the last chapter. */
    fun nextPage() {
        when {
            pageIndex < pages.lastIndex -> pageChanged.value = ++pageIndex
            book.chapterIndex < book.chapterCount -> loadChapter(book.chapterIndex + 1, false)
            else -> bookEnd.value = book.bookId
        }
    }

    /** The previous page, or the previous chapter's last. */
    fun prevPage() {
        when {
            pageIndex > 0 -> pageChanged.value = --pageIndex
            book.chapterIndex > 1 -> loadChapter(book.chapterIndex - 1, true)
        }
    }

    /** Cuts the chapter's text into pages: fewer characters a page for larger text and wider spacing, breaking after a space; an ad page ends it while ads show. */
    private fun paginate() {
        val typeset = ReaderSettings.typeset.value ?: Typeset()
        val size = (240_000 / (typeset.textSize * typeset.textSize * typeset.lineSpacing)).toInt().coerceAtLeast(50)
        val list = ArrayList<ReadingPage>()
        var start = 0
        while (start < text.length) {
            var end = (start + size).coerceAtMost(text.length)
            if (end < text.length) text.lastIndexOf(' ', end).takeIf { it > start }?.let { end = it + 1 }
            list.add(ReadingPage(1, list.size, book.chapterIndex.toString(), book.chapterIndex, text.substring(start, end).trim()))
            start = end
        }
        // While ads show, an ad page (type 10) follows the chapter's last text page.
        if (list.isNotEmpty() && com.toast.ToastHelper.isAvailable(AppContext.getContext())) {
            list.add(ReadingPage(10, list.size, book.chapterIndex.toString(), book.chapterIndex))
        }
        pages = list
        pageIndex = pageIndex.coerceAtMost(pages.lastIndex.coerceAtLeast(0))
    }

    /** Cuts the chapter again for the current text size and spacing. */
    fun applyTypeset() = paginate()

    fun setTextSize(size: Int) = ReaderTypeset.updateTypeset((ReaderSettings.typeset.value ?: Typeset()).copy(fontSize = size.toFloat()))

    fun setLineSpacing(spacing: LineSpacingSource) = ReaderTypeset.updateTypeset((ReaderSettings.typeset.value ?: Typeset()).copy(lineSpacing = spacing.lineSpacing))

    fun setPageTheme(theme: ReaderTheme) = ReaderSettings.setPageTheme(theme)

    fun setBrightness(value: Float) = ReaderSettings.setBrightness(value)

    /** The ads turned on or off: the chapter is cut again, with or without its ad page. */
    fun refreshAds() {
        paginate()
        pageChanged.postValue(pageIndex)
    }

    /** Starts or stops auto reading; a start (re)starts the free time's countdown, a stop ends it. */
    fun setAutoReading(on: Boolean) {
        autoReading = on
        autoReadingState.value = on
        if (AdFreeState.autoReadState.value != on) AdFreeState.autoReadState.update(on)
    }

    private val fontDir get() = File(AppContext.getContext().filesDir, "fonts")

    /** The system's fonts, and the server's fonts (those not downloaded yet to be downloaded first). */
    suspend fun loadSystemFont(): Result<List<Font>> = withContext(Dispatchers.IO) {
        service.fonts().execute().map { result ->
            listOf(Font.DEFAULT, Font("Serif", "serif"), Font("Monospace", "monospace")) +
                result.data.orEmpty().map { it.copy(canDownload = !File(fontDir, it.regularName).exists()) }
        }.map { fonts -> fonts.map { it.copy(isSelected = it.fontName == ReaderSettings.selectedFontName.value) } }
    }

    /** Downloads the font's file from its address; the font is then ready to use. */
    suspend fun downloadFont(font: Font): Result<Font> = withContext(Dispatchers.IO) {
        runCatching {
            val body = OkHttpClient().newCall(Request.Builder().url(font.url).build()).execute().use { it.body!!.bytes() }
            fontDir.mkdirs()
            File(fontDir, font.regularName).writeBytes(body)
            font.copy(canDownload = false)
        }
    }
}
