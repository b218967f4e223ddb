/*
 * Looks up each view of the comic category screen by id once, when the binding is built.
 */
package com.i5

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R

/** Binding of activity_comic_list_category (written here as the binding compiler is not run). */
class ComicListCategoryBinding(val root: View) {
    val titleBar: Toolbar = root.findViewById(R.id.title_bar)
    val searchButton: View = root.findViewById(R.id.search_button)
    val filterPanel: View = root.findViewById(R.id.filter_panel)
    /**
     * SortHeader searches the same root, so its sort options container is found just like the
     * other fields.
     */
    val sortHeader = SortHeader(root)
    val tabList: RecyclerView = root.findViewById(R.id.tab_list)
    val filterButton: View = root.findViewById(R.id.filter_button)
    val filterText: TextView = root.findViewById(R.id.filter_text)
    val comicList: RecyclerView = root.findViewById(R.id.comic_list)

    class SortHeader(root: View) {
        val sortOptions: ViewGroup = root.findViewById(R.id.sort_options)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ComicListCategoryBinding.bind(view), the static-call
         * form that view binding classes offer.
         */
        @JvmStatic
        fun bind(root: View) = ComicListCategoryBinding(root)
    }
}
