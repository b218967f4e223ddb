package com.c.marketing.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.marketing.MarketingStore
import com.router.Router
import com.session.UserSession

/**
 * The app's own ad of a place (the server's marketing data): its first item's image, opening its
 * link on a tap. Nothing shows while ads may not (a VIP, ad-free time) or for a place without items.
 */
class MarketingAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(place: String) {
        removeAllViews()
        val item = MarketingStore.places[place]?.items?.firstOrNull()
        if (item == null || !com.toast.ToastHelper.isAvailable(context)) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            item.imageStatic().imageUrl()?.let { load(it) }
        }
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        item.linkUrl()?.takeIf { it.isNotEmpty() }?.let { link -> setOnClickListener { Router.open(context, Uri.parse(link), Bundle()) } }
    }
}
