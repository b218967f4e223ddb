/*
 * Binds the comic detail info layout: finds four views by id once, and passes a ComicDetail to the
 * base binding to fill the layout's tagged views.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.binder.ItemDataBinding
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicDetail
import com.widget.ExpandTextView

/** Binding of view_comic_detail_info (written here as the binding compiler is not run); detail fills its tagged views. */
class ViewComicDetailInfoBinding(root: View) : ItemDataBinding(null, root) {
    val btnChapters: Button = root.findViewById(R.id.btn_chapters)
    val flLabel: RecyclerView = root.findViewById(R.id.fl_label)
    val tvCurrentChapterTitle: ExpandTextView = root.findViewById(R.id.tv_current_chapter_title)
    val btnExpand: ImageView = root.findViewById(R.id.btn_expand)

    fun setDetail(detail: ComicDetail) {
        setVariable(ITEM, detail)
    }

    companion object {
        /**
         * Inflates detached so the parent's layout params apply, then adds the root to parent
         * itself only when attach is true; with attach false the caller must add it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ViewComicDetailInfoBinding(inflater.inflate(R.layout.view_comic_detail_info, parent, false).also { if (attach) parent.addView(it) })
    }
}
