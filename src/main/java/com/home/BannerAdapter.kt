/*
 * Binds each banner item's image with Coil, sending the image's group and index as request
 * headers, and routes a tap to the item's link.
 */
package com.home

import android.content.Context
import android.net.Uri
import android.view.View
import coil.load
import com.milanix.novel.book.data.BannerItem
import com.router.Router
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The pages of the home banner: each shows its image and opens its link. */
class BannerAdapter(private val owner: View, private val context: Context, items: List<BannerItem>) :
    BannerImageAdapter<BannerItem>(items) {
    override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
        val image = data.imageStatic
        holder.imageView.load(image?.imageUrl()) {
            // With no static image, load gets a null URL and no headers are added.
            image?.let {
                addHeader("group", it.imageGroup)
                addHeader("imageIndex", it.imageIndex())
            }
        }
        holder.imageView.setOnClickListener {
            // An empty link leaves the tap doing nothing, though the listener is still set.
            if (data.link.isNotEmpty()) Router.navigate(context, Uri.parse(data.link))
        }
    }
}
