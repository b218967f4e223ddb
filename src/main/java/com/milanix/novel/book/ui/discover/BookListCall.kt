/*
 * Sends a book list link to a specific list screen chosen by its page parameter. It copies the
 * link's query and adds useCdn=1, unless the link contains book/listForLogic.
 */
package com.milanix.novel.book.ui.discover

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.router.RouteCall
import com.router.RouteRequest
import com.router.Router

class BookListCall : RouteCall {

    override fun call(request: RouteRequest) {
        val uri = request.uri
        val type = uri.getQueryParameter("page")

        // 非 book/listForLogic 的链接追加 useCdn=1
        val str = uri.toString()
        val needQuery = uri.query != null && !str.contains("book/listForLogic")
        val needPrefix = !str.contains("book/listForLogic")
        // For example, book/list?page=block&id=5 becomes ?page=block&id=5&useCdn=1. A link with no
        // query that is not listForLogic gets ?useCdn=1, and a listForLogic link with no query
        // gets nothing.
        val query = if (needQuery) "?" + uri.query + "&useCdn=1"
        else if (uri.query != null) "?" + uri.query
        else if (needPrefix) "?useCdn=1"
        else ""
        val context = request.context

        // Category and tag open the same screen, and a missing or unknown page value opens the
        // general list.
        when (type) {
            "category" -> open(context, "book/list/category$query")
            "tag" -> open(context, "book/list/category$query")
            "block" -> open(context, "book/list/block$query")
            "authorBooks" -> open(context, "book/list/author$query")
            else -> open(context, "book/list/general$query")
        }

    }

    private fun open(context: Context, url: String) {
        Router.open(context, Uri.parse(url), Bundle())
    }
}
