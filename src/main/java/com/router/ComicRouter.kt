/*
 * Opens a comic's detail route through Router; a comic with id 7 becomes "comic/detail?comicId=7".
 */
package com.router

import android.content.Context
import android.net.Uri
import com.milanix.novel.comic.data.ComicCommon

/** Opens comic screens. */
object ComicRouter {
    fun openDetail(context: Context, comic: ComicCommon) = Router.open(context, Uri.parse("comic/detail?comicId=" + comic.id))
}
