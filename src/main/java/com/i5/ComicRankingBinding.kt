/*
 * Looks up the ranking screen's views once, when the binding is constructed from an inflated root.
 * Callers then reach the bar, the search and filter controls, the filter label and the list as
 * fields; bind only wraps the constructor.
 */
package com.i5

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R

/** Binding of activity_comic_ranking (written here as the binding compiler is not run). */
class ComicRankingBinding(val root: View) {
    val titleBar: Toolbar = root.findViewById(R.id.title_bar)
    val searchButton: View = root.findViewById(R.id.search_button)
    val filterButton: View = root.findViewById(R.id.filter_button)
    val filterText: TextView = root.findViewById(R.id.filter_text)
    val comicList: RecyclerView = root.findViewById(R.id.comic_list)

    companion object {
        @JvmStatic
        fun bind(root: View) = ComicRankingBinding(root)
    }
}
