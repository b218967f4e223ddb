/*
 * Holds the movie search screen's views, found once from the root, plus two setters that show or
 * hide the history block and the clear button.
 */
package com.binding

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** Binding of activity_movie_search (written here as the binding compiler is not run). */
class MovieSearchBinding(val root: View) {
    @JvmField val txtSearch: EditText = root.findViewById(R.id.txt_search)
    val btnClear: View = root.findViewById(R.id.btn_clear)
    val btnSearch: View = root.findViewById(R.id.btn_search)
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val btnClearHistory: View = root.findViewById(R.id.btn_clear_history)
    @JvmField val historyList: RecyclerView = root.findViewById(R.id.history_list)
    val suggestList: RecyclerView = root.findViewById(R.id.suggest_list)
    @JvmField val listBlock: View = root.findViewById(R.id.list_block)
    val recommendList: RecyclerView = root.findViewById(R.id.recommend_list)
    val resultList: RecyclerView = root.findViewById(R.id.result_list)
    /**
     * history is private, so setHasHistory is the only way to change its visibility.
     */
    private val history: View = root.findViewById(R.id.history)

    /** Whether the suggestions show while the box has focus. */
    @JvmField var showSuggest = false

    /**
     * isVisible false sets GONE rather than INVISIBLE, so a hidden history block takes no space in
     * the layout.
     */
    fun setHasHistory(has: Boolean) {
        history.isVisible = has
    }

    fun setShowClear(show: Boolean) {
        btnClear.isVisible = show
    }

    companion object {
        /**
         * bind only wraps a root that already exists; it inflates nothing.
         */
        @JvmStatic
        fun bind(root: View) = MovieSearchBinding(root)
    }
}
