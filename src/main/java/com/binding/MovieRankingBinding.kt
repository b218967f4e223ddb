package com.binding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** Binding of activity_movie_ranking (written here as the binding compiler is not run); content is the part the state view covers. */
class MovieRankingBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    @JvmField val content: View = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = MovieRankingBinding(root)
    }
}
