/*
 * Looks up the empty-comment layout's icon, text and action button once from a view that is
 * already inflated; bind does no inflating, so the caller owns the view.
 */
package com.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.milanix.novel.comic.R

/** View binding of view_comic_comment_empty (written here as the binding compiler is not run). */
class ViewComicCommentEmptyBinding(private val root: View) : ViewBinding {
    val emptyIcon: ImageView = root.findViewById(R.id.empty_icon)
    val emptyText: TextView = root.findViewById(R.id.empty_text)
    val emptyAction: Button = root.findViewById(R.id.empty_action)

    /**
     * Returns the view passed to bind.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ViewComicCommentEmptyBinding(view)
    }
}
