/*
 * Each factory is a function from a Context to a new view, so a list can build a row's view
 * without knowing its class. Every call creates a fresh view; none is cached or reused by the
 * factory.
 */
package com.comicitems

import android.content.Context
import android.view.View
import com.milanix.novel.comic.ui.comment.CommentItemView
import com.milanix.novel.comic.ui.detail.ComicCommentEmptyView
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.comic.ui.home.HomeAdView
import com.milanix.novel.comic.ui.shelf.LibraryComicPlaceHolderView

/* The views of the comic feed's view rows. */

class ComicAdHomeFactory : (Context) -> View {
    /**
     * The context passed in becomes the view's context, so callers pass the list's own context.
     */
    override fun invoke(context: Context): View = HomeAdView(context)
}

class ComicDetailFactory : (Context) -> View {
    override fun invoke(context: Context): View = ComicDetailView(context)
}

class ComicCommentItemFactory : (Context) -> View {
    override fun invoke(context: Context): View = CommentItemView(context)
}

class ComicCommentEmptyFactory : (Context) -> View {
    override fun invoke(context: Context): View = ComicCommentEmptyView(context)
}

class ComicLibraryPlaceholderFactory : (Context) -> View {
    override fun invoke(context: Context): View = LibraryComicPlaceHolderView(context)
}
