package com.i5

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R

/** Binding of activity_comic_list_general (written here as the binding compiler is not run). */
class ComicListGeneralBinding(val root: View) {
    val titleBar: Toolbar = root.findViewById(R.id.title_bar)
    val searchButton: View = root.findViewById(R.id.search_button)
    val comicList: RecyclerView = root.findViewById(R.id.comic_list)

    companion object {
        @JvmStatic
        fun bind(root: View) = ComicListGeneralBinding(root)
    }
}
