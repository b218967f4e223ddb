/*
 * Looks up each view of the comic search layout once by id when built, and keeps it as a field; a
 * missing id throws at construction, as every field is non-null. Three inputs decide which list
 * area shows: the text of txtSearch, showResult and viewType. Every change to any of them goes
 * through refresh, so the result grid, the suggestion list and the panel are always recomputed
 * together. The progress view and the history header are switched on their own and do not affect
 * the other areas.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.c.marketing.ui.MarketingAdView
import com.milanix.novel.comic.R

/**
 * Binding of activity_comic_search (written here as the binding compiler is not run). Its
 * variables show one part at a time: the results (showResult), else the suggestions while there
 * is text, else the hot keys and the history (viewType 1).
 */
class ActivityComicSearchBinding(val root: View) {
    val theTopAppBar: Toolbar = root.findViewById(R.id.the_top_app_bar)
    @JvmField val txtSearch: EditText = root.findViewById(R.id.txt_search)
    @JvmField var showSuggest = false
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val btnFind: View = root.findViewById(R.id.btn_find)
    val adView: MarketingAdView = root.findViewById(R.id.ad_view)
    val keywordTagRcv: RecyclerView = root.findViewById(R.id.keyword_tag_rcv)
    val btnClearHistory: View = root.findViewById(R.id.btn_clear_history)
    val resultRc: RecyclerView = root.findViewById(R.id.result_rc)
    val hotKeyResultRc: RecyclerView = root.findViewById(R.id.hot_key_result_rc)
    val suggestRc: RecyclerView = root.findViewById(R.id.suggest_rc)
    val gridRc: RecyclerView = root.findViewById(R.id.grid_rc)
    /**
     * The scroll-to-top button sits in a nested holder, so callers reach it as
     * layoutScrollTop.btnScrollTop.
     */
    val layoutScrollTop = ScrollTop(root)
    private val panel: View = root.findViewById(R.id.panel)
    private val historyHeader: View = root.findViewById(R.id.history_header)
    private val progress: View = root.findViewById(R.id.progress)
    /**
     * Starts at 1, so a new binding shows the panel when there is no text and no result, until the
     * screen picks another type.
     */
    private var viewType = 1
    private var showResult = false

    class ScrollTop(root: View) {
        val btnScrollTop: View = root.findViewById(R.id.btn_scroll_top)
    }

    init {
        // Each edit of the query runs refresh: typing hides the panel and shows the suggestions,
        // and clearing the text brings the panel back.
        txtSearch.doAfterTextChanged { refresh() }
    }

    fun setViewType(type: Int) {
        viewType = type
        refresh()
    }

    fun setShowResult(show: Boolean) {
        showResult = show
        refresh()
    }

    /** The binding's showClear variable (no view of this layout shows it). */
    var showClear = false

    fun setLoading(loading: Boolean) {
        progress.isVisible = loading
    }

    fun setHasHistory(has: Boolean) {
        historyHeader.isVisible = has
    }

    /**
     * Example: with showResult false, text "a" and viewType 1, the grid is hidden, the suggestions
     * show and the panel is hidden. With empty text, the panel shows instead. Results win over
     * both others, as both of their conditions need !showResult.
     */
    private fun refresh() {
        val typing = txtSearch.text.isNotEmpty()
        gridRc.isVisible = showResult
        suggestRc.isVisible = !showResult && typing
        panel.isVisible = !showResult && !typing && viewType == 1
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityComicSearchBinding(root)
    }
}
