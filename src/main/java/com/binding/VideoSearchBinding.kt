package com.binding

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.c.marketing.ui.MarketingAdView
import com.milanix.novel.video.R

/**
 * Binding of activity_video_search (written here as the binding compiler is not run): its
 * variables show the suggestions, the history, the results, and the results' state (status 1:
 * nothing searched yet).
 */
class VideoSearchBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val txtSearch: EditText = root.findViewById(R.id.txt_search)
    @JvmField var showSuggest = false
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val btnFind: View = root.findViewById(R.id.btn_find)
    val tracker: MarketingAdView = root.findViewById(R.id.tracker)
    val hotKeyList: RecyclerView = root.findViewById(R.id.hot_key_list)
    val historyList: RecyclerView = root.findViewById(R.id.history_list)
    val btnClearHistory: View = root.findViewById(R.id.btn_clear_history)
    val videoList: RecyclerView = root.findViewById(R.id.video_list)
    val suggestList: RecyclerView = root.findViewById(R.id.suggest_list)
    val searchList: RecyclerView = root.findViewById(R.id.search_list)
    val layoutState = State(root)
    private val history: View = root.findViewById(R.id.history)

    class State(root: View) {
        val btnAction: View = root.findViewById(R.id.btn_action)
    }

    /** The binding's showClear variable (no view of this layout shows it). */
    var showClear = false

    fun setSuggestVisible(visible: Boolean) {
        suggestList.isVisible = visible
    }

    fun setHistoryVisible(visible: Boolean) {
        history.isVisible = visible
    }

    fun setResultVisible(visible: Boolean) {
        searchList.isVisible = visible
        layoutState.btnAction.isVisible = !visible
    }

    fun setStatus(status: Int) {
        layoutState.btnAction.isVisible = status != 1
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = VideoSearchBinding(root)
    }
}
