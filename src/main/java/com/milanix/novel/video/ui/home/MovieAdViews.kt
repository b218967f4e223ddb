/*
 * Shows a full-width ad image in the movie feed, picked by the place id each row binds.
 * MovieHomeAdView and MovieTopicAdView differ only in height, and both go through showPlace, which
 * hides the view when no ad is picked.
 */
package com.milanix.novel.video.ui.home

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.adunit.AdUnitPlaces
import com.binder.ItemBinder
import com.milanix.novel.video.data.MovieAdHome
import com.milanix.novel.video.data.MovieAdTopic
import com.router.Router
import com.toast.ToastHelper

/** An ad image of the movie feed: the first ad of its place, opening the ad's link; hidden when ads are off. */
open class MovieAdImageView(context: Context, private val heightDp: Int) : AppCompatImageView(context) {
    init {
        scaleType = ScaleType.CENTER_CROP
        // The height in dp is turned into pixels and truncated: 80 dp at density 2.625 gives 210
        // px, and 120 dp at 1.5 gives 180 px.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (heightDp * resources.displayMetrics.density).toInt())
    }

    protected fun showPlace(placeId: String) {
        val ad = if (ToastHelper.isAvailable(context)) AdUnitPlaces.pick(placeId) else null
        visibility = if (ad == null) View.GONE else View.VISIBLE
        ad ?: return
        load(ad.imageStatic().imageUrl())
        // An ad without a link URL makes a tap do nothing.
        setOnClickListener { ad.linkUrl()?.let { Router.navigate(context, Uri.parse(it)) } }
    }
}

class MovieHomeAdView(context: Context) : MovieAdImageView(context, 80), ItemBinder<MovieAdHome> {
    override fun bind(item: MovieAdHome) = showPlace(item.data)
}

class MovieTopicAdView(context: Context) : MovieAdImageView(context, 120), ItemBinder<MovieAdTopic> {
    override fun bind(item: MovieAdTopic) = showPlace(item.data)
}
