/*
 * View bindings for the book comments screen and the comment detail screen. Each binding looks its
 * views up once by id from the given root, and bind(root) is the static entry that Java code
 * calls.
 */
package com.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.comment.CommentDetailView

/** Binding of activity_book_comments; stateContainer is the part the state view covers. */
class BookCommentsBinding(val root: View) {
    /**
     * A lookup runs at construction, so root must hold every id. A missing view gives null, and
     * assigning it to the non-null field throws at once.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val stateContainer: FrameLayout = root.findViewById(R.id.state_container)
    val list: RecyclerView = root.findViewById(R.id.list)
    val btnComment: View = root.findViewById(R.id.btn_comment)

    companion object {
        @JvmStatic
        fun bind(root: View) = BookCommentsBinding(root)
    }
}

/** Binding of activity_comment_detail. */
class CommentDetailBinding(val root: View) {
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val stateContainer: FrameLayout = root.findViewById(R.id.state_container)
    @JvmField val detailView: CommentDetailView = root.findViewById(R.id.detail_view)
    @JvmField val comicCard: View = root.findViewById(R.id.comic_card)
    val list: RecyclerView = root.findViewById(R.id.list)

    companion object {
        @JvmStatic
        fun bind(root: View) = CommentDetailBinding(root)
    }
}
