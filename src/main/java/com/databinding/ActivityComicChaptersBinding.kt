package com.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R

/** Binding of activity_comic_chapters (written here as the binding compiler is not run). */
class ActivityComicChaptersBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val headerButton: View = root.findViewById(R.id.header_button)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityComicChaptersBinding(root)
    }
}
