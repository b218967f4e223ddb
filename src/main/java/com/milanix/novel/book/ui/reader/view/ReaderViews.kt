package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.itemtype.ItemType
import com.ktx.viewModelActivity
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.quabeno.AppContext
import com.readerstate.ReaderState
import com.settings.ReaderSettings
import java.io.File

/** A text page, drawn with the reader's text size, spacing, theme and font. */
class TextContentView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun bind(page: ReadingPage) {
        val typeset = ReaderSettings.typeset.value
        text = page.text
        typeset?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.textSize); setLineSpacing(0f, it.lineSpacing) }
        ReaderSettings.pageTheme.value?.let { setTextColor(it.textColor) }
        typeface = fontOf(ReaderSettings.selectedRegularFont.value.orEmpty())
    }

    /** The system's serif or monospace, a downloaded font's file, else the default. */
    private fun fontOf(regularName: String): Typeface = when (regularName) {
        "serif" -> Typeface.SERIF
        "monospace" -> Typeface.MONOSPACE
        "" -> Typeface.DEFAULT
        else -> runCatching { Typeface.createFromFile(File(File(AppContext.getContext().filesDir, "fonts"), regularName)) }.getOrDefault(Typeface.DEFAULT)
    }
}

/** A debug page: its counter, index and chapter in plain text. */
class SimpleContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val textView = AppCompatTextView(context).also { addView(it) }

    companion object {
        var counter = 0
        val colors = listOf(Color.LTGRAY, Color.CYAN, Color.YELLOW, Color.GREEN)
    }
}

/** The slot of an ad page. */
class AdvertContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var page: ReadingPage? = null
}

/**
 * The reader's page: a tap on the left third turns back, on the right third turns on, in the
 * middle asks for the menu (all taps go to the menu while it shows).
 */
class ReadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val reader by viewModelActivity<ReaderState>()
    private val body = NormalBodyView(context, null).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    var pageTurnMode = PageTurnMode.Cover
        private set
    private var menuShowing = false
    var automated = false
        private set

    fun setPageTurnMode(mode: PageTurnMode) {
        pageTurnMode = mode
    }

    fun setMenuShowing(showing: Boolean) {
        menuShowing = showing
    }

    fun setAutomated(on: Boolean) {
        automated = on
    }

    fun refresh() {
        ReaderSettings.pageTheme.value?.let { setBackgroundColor(it.background) }
        body.bindPage(reader.currentPage())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        when {
            menuShowing -> { menuShowing = false; reader.menuEvent.value = Unit }
            event.x < width / 3f -> reader.prevPage()
            event.x > width * 2 / 3f -> reader.nextPage()
            else -> reader.menuEvent.value = Unit
        }
        return true
    }
}

/** The panel that tells auto reading is on. */
class AutoReadPanel(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun isShowing() = visibility == VISIBLE

    fun close() {
        visibility = GONE
    }

    fun start() {
        visibility = VISIBLE
    }

    fun stop() {
        visibility = GONE
    }
}

/** The tip of the ad-free time left. */
class AdFreeTipView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setTimeLeft(text: String) {
        this.text = text
    }
}

/** The menu's chapter list: a chapter opens there. */
class CatalogPanel(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val reader by viewModelActivity<ReaderState>()
    private val chapters = ServiceAdapter(ItemType(BookChapter::class.java, R.layout.item_book_chapter) { holder, chapter ->
        holder.itemView.findViewWithTag<android.widget.TextView>("title").text = chapter.title
        holder.itemView.setOnClickListener { reader.jumpToChapter(chapter.index) }
    })

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = chapters
    }

    fun show() {
        chapters.setItems(reader.chapters)
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
