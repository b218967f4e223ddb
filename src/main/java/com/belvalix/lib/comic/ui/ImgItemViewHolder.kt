/*
 * Binds one comic page image. It first sizes the row to the adapter's item width while keeping the
 * image's aspect ratio. It then builds an image request that prefers a copy in the disk cache
 * keyed by the page path and otherwise uses the page URL. The request also carries path, group and
 * index parameters and a UiCallback listener, and is enqueued on the app image loader.
 */
package com.belvalix.lib.comic.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.AppGlobals
import com.comiclib.ImageCacheProvider
import com.lornetra.UiCallback
import com.comicreader.ComicAdapter
import com.comicreader.ComicViewHolder
import com.imagerequest.ImageRequestBuilder
import com.imagetarget.ImageTarget
import com.mtD6356260311.t135146.R
import com.belvalix.lib.comic.data.CartoonImgItem
import com.belvalix.lib.comic.data.CartoonItem

class ImgItemViewHolder(itemView: View) : ComicViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.img)

    init {
        val tipView: TextView = itemView.findViewById(R.id.txt_tip)
    }

    override fun bind(item: CartoonItem, index: Int) {
        val imgItem = item as CartoonImgItem
        val imgInfo = imgItem.imageStatic()
        // A missing URL becomes an empty string, so a page with neither a cached copy nor a URL
        // still gets a request.
        val imageUrl = imgInfo.imageUrl() ?: ""
        val imgIndex = imgInfo.imageIndex()
        val imgPath = imgItem.imagePath
        val w = imgItem.width
        val h = imgItem.height
        // Height is scaled with integer arithmetic, e.g. item width 1080 and image 800x1200 give
        // 1080 * 1200 / 800 = 1620. When either size is not positive, the layout params are left
        // as they were.
        if (h > 0 && w > 0) {
            val itemW = ComicAdapter.itemWidth
            val itemH = itemW * h / w
            val lp = itemView.layoutParams
            lp.width = itemW
            lp.height = itemH
            itemView.layoutParams = lp
        }
        // Reset on every bind because holders are recycled between items.
        itemView.setBackgroundColor(Color.TRANSPARENT)

        val ctx = imageView.context
        // Despite its name, this holds the image loader for the context, not an address.
        val url = AppGlobals.imageLoader(ctx)
        val baseReq = ImageRequestBuilder(ctx)
        // A page kept by a download loads from the disk cache, so it shows offline.
        baseReq.data = ImageCacheProvider.shared.getCache().get(imgPath) ?: imageUrl
        baseReq.target = ImageTarget(imageView)
        baseReq.resolvedLifecycle = null
        baseReq.resolvedSizeResolver = null
        baseReq.resolvedScale = null
        // Keying by path lets the cached entry match no matter which source supplied the data.
        baseReq.cacheKey = imgPath
        baseReq.setParameter("path", imgItem.imagePath)
        baseReq.setParameter("group", imgItem.imageGroup)
        baseReq.setParameter("imageIndex", imgIndex)
        baseReq.listener = UiCallback(this, 2)
        val req = baseReq.build()
        url.enqueue(req)
    }
}
