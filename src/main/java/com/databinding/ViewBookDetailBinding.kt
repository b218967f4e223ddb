/*
 * Binds the book detail layout: looks up three views by id once, and hands a BookDetail to the
 * base binding, which then fills the layout's tagged views.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.binder.ItemDataBinding
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookDetail
import com.widget.ExpandTextView

/** Binding of view_book_detail (written here as the binding compiler is not run); detail fills its tagged views. */
class ViewBookDetailBinding(root: View) : ItemDataBinding(null, root) {
    val btnChapters: Button = root.findViewById(R.id.btn_chapters)
    val rvLabels: RecyclerView = root.findViewById(R.id.rv_labels)
    val expandIntro: ExpandTextView = root.findViewById(R.id.expand_intro)

    fun setDetail(detail: BookDetail) {
        setVariable(ITEM, detail)
    }

    companion object {
        /**
         * Inflates without attaching, so the parent's layout params still apply, then adds the
         * root to parent only when attach is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ViewBookDetailBinding(inflater.inflate(R.layout.view_book_detail, parent, false).also { if (attach) parent.addView(it) })
    }
}
