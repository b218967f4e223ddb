package com.databinding

import android.view.View
import android.view.ViewGroup
import com.milanix.novel.comic.R

/** Binding of activity_comic_detail (written here as the binding compiler is not run). */
class ComicDetailBinding(val root: View) {
    val lytComment: ViewGroup = root.findViewById(R.id.lyt_comment)
    val lytFavor: ViewGroup = root.findViewById(R.id.lyt_favor)

    companion object {
        @JvmStatic
        fun bind(root: View) = ComicDetailBinding(root)
    }
}
