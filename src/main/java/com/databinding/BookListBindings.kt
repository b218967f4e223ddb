/*
 * Gathers one binding class for each book list, detail, chapter and search layout. Each class
 * looks up its views once by id in the root it is given, and a missing id throws at construction.
 * The typealiases let a layout with the same ids reuse a class: the author list uses the block
 * list class, and the comic end page uses the book end class. The search binding adds a showClear
 * property whose setter shows or hides the clear button. It also exposes its keyword field under a
 * second name, so code written against the comic search binding's fields can use it too.
 */
package com.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.R

/* Bindings of the book list screens (written here as the binding compiler is not run). */

/** activity_book_list_category; filterLayout holds the three filter rows. */
class BookListCategoryBinding(val root: View) {
    val titleBar: Toolbar = root.findViewById(R.id.title_bar)
    val searchView: View = root.findViewById(R.id.search_view)
    /**
     * The filter rows get their own holder, so callers reach them as filterLayout.lengthRow,
     * statusRow and sortRow, while filterBar and filterSummary stay at the top level.
     */
    val filterLayout = FilterLayout(root)
    val tabList: RecyclerView = root.findViewById(R.id.tab_list)
    val bookList: RecyclerView = root.findViewById(R.id.book_list)
    val filterBar: View = root.findViewById(R.id.filter_bar)
    /**
     * The text that sums up the chosen filters, shown on the filter bar.
     */
    val filterSummary: TextView = root.findViewById(R.id.filter_summary)

    class FilterLayout(root: View) {
        // ViewGroups, so the screen can fill each row with its option views as children.
        val lengthRow: ViewGroup = root.findViewById(R.id.length_row)
        val statusRow: ViewGroup = root.findViewById(R.id.status_row)
        val sortRow: ViewGroup = root.findViewById(R.id.sort_row)
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = BookListCategoryBinding(root)
    }
}

/** activity_book_list_general. */
class BookListGeneralBinding(val root: View) {
    val titleBar: Toolbar = root.findViewById(R.id.title_bar)
    val searchView: View = root.findViewById(R.id.search_view)
    val bookList: RecyclerView = root.findViewById(R.id.book_list)

    companion object {
        @JvmStatic
        fun bind(root: View) = BookListGeneralBinding(root)
    }
}

/** activity_book_list_block (and activity_book_list_author). */
class ActivityBookListBlockBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    /**
     * Shared by the author list through the typealias below, so any id added here must exist in
     * both layouts, or the author screen throws on bind.
     */
    val btnSearch: View = root.findViewById(R.id.btn_search)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookListBlockBinding(root)
    }
}

/** activity_book_list_author: the same views as the block list. */
typealias ActivityBookListAuthorBinding = ActivityBookListBlockBinding

/** activity_book_end. */
class ActivityBookEndBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    /**
     * The end-page button, which the comic end page also gets through ContentViewBinding, so both
     * layouts need this id.
     */
    val actionButton: View = root.findViewById(R.id.action_button)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookEndBinding(root)
    }
}

/** activity_book_detail. */
class ActivityBookDetailBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    /**
     * A TextView rather than a plain View, so the screen can change the favour button's label.
     */
    val btnFavor: TextView = root.findViewById(R.id.btn_favor)
    val btnStart: View = root.findViewById(R.id.btn_start)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookDetailBinding(root)
    }
}

/** activity_book_chapters. */
class ActivityBookChaptersBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookChaptersBinding(root)
    }
}

/** activity_book_search. */
class ActivityBookSearchBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val editKeyword: android.widget.EditText = root.findViewById(R.id.edit_keyword)
    /**
     * The same EditText as editKeyword under a second name, matching the comic search binding's
     * field, so shared search code reads either binding the same way.
     */
    @JvmField val txtSearch = editKeyword
    /**
     * Only stored here: no view of this layout changes when it is set.
     */
    @JvmField var showSuggest = false
    val btnClear: View = root.findViewById(R.id.btn_clear)
    /**
     * Unlike the comic search binding, setting this changes the view: true shows btnClear, and
     * false removes it from the layout (GONE, not INVISIBLE).
     */
    var showClear = false
        set(value) {
            // The value is stored before the view is changed, so a read of showClear inside the
            // layout pass already sees the new value.
            field = value
            btnClear.visibility = if (value) View.VISIBLE else View.GONE
        }
    val btnSearch: View = root.findViewById(R.id.btn_search)
    val suggestList: RecyclerView = root.findViewById(R.id.suggest_list)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookSearchBinding(root)
    }
}

/** activity_comic_end: the same views as the book end page. */
typealias ContentViewBinding = ActivityBookEndBinding
