/*
 * Each class is a view factory: invoking it with a Context builds a new view of one fixed class,
 * so a list can hold the factory and create a fresh view whenever a row needs one. None of them
 * keeps state, so one instance can serve any number of calls.
 */
package com.bookitems

import android.content.Context
import android.view.View
import com.milanix.novel.book.ui.comment.CommentItemView
import com.milanix.novel.book.ui.detail.BookCommentEmptyView
import com.milanix.novel.book.ui.detail.BookDetailView
import com.milanix.novel.book.ui.home.HomeAdView
import com.milanix.novel.book.ui.home.HomeBannerPlaceholderView
import com.milanix.novel.book.ui.home.HomeBannerView
import com.milanix.novel.book.ui.shelf.LibraryPlaceHolderView

/* The views of the book feed's view rows. */

class BannerPlaceholderFactory : (Context) -> View {
    /**
     * Returns a new HomeBannerPlaceholderView bound to the given context each time, never a shared
     * one.
     */
    override fun invoke(context: Context): View = HomeBannerPlaceholderView(context)
}

class BannerLinkFactory : (Context) -> View {
    override fun invoke(context: Context): View = HomeBannerView(context)
}

class AdHomeFactory : (Context) -> View {
    override fun invoke(context: Context): View = HomeAdView(context)
}

class BookDetailFactory : (Context) -> View {
    override fun invoke(context: Context): View = BookDetailView(context)
}

class CommentItemFactory : (Context) -> View {
    override fun invoke(context: Context): View = CommentItemView(context)
}

class CommentEmptyFactory : (Context) -> View {
    override fun invoke(context: Context): View = BookCommentEmptyView(context)
}

class LibraryPlaceholderFactory : (Context) -> View {
    override fun invoke(context: Context): View = LibraryPlaceHolderView(context)
}
