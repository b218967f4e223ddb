/*
 * A white rounded card that shows one home-page ad image. Bind hides the card when
 * ToastHelper.isAvailable fails or when no ad is picked for the item's data. Otherwise it re-adds
 * its single image view and gives the image request a HomeAdImageListener carrying this view, the
 * placement data, the picked ad and its link.
 */
package com.milanix.novel.comic.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.I3.a
import com.S3.i
import com.adunit.AdUnitPlaces
import com.milanix.novel.comic.data.AdHome
import com.binder.ItemBinder
import com.c.marketing.base.ItemInfo
import com.dimen.dpToPx
import com.homepage.HomeAdImageListener
import com.toast.ToastHelper

class HomeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs), ItemBinder<AdHome> {

    var itemInfo: ItemInfo? = null
    val imageView: AppCompatImageView = AppCompatImageView(context)
    /**
     * Throws ClassCastException at construction if the context is not an AppCompatActivity.
     */
    val activity = context as AppCompatActivity

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 12dp of horizontal margin converted to pixels and truncated; at density 2.0 this is
            // 24.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            setMargins(margin, 0, margin, 0)
        }
        setCardBackgroundColor(Color.WHITE)
        radius = dpToPx(resources, 4f)
        elevation = 0f
        // FIT_XY stretches the image to fill the 80dp-high slot without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun bind(item: AdHome) {
        val data = item.data
        // The ad-permission check runs before the lookup, so a hidden ad never triggers
        // AdUnitPlaces.pick.
        if (!ToastHelper.isAvailable(context)) {
            visibility = GONE
            return
        }
        // The picked ad is cached on the first successful bind, so later binds with different data
        // reuse it and only the listener's place changes.
        if (itemInfo == null) {
            itemInfo = AdUnitPlaces.pick(data)
            if (itemInfo == null) {
                visibility = GONE
                return
            }
        }
        // Shown again in case an earlier bind hid it.
        visibility = VISIBLE
        // The same imageView is re-added on every bind; clearing first avoids adding a view that
        // still has a parent, which throws.
        removeAllViews()
        val place = item.data
        val adItem = itemInfo ?: return
        // At density 3.0, 80dp becomes 240 pixels.
        val imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()
        addView(
            imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                imageHeight,
                Gravity.CENTER
            )
        )
        val linkUrl = adItem.linkUrl()
        val staticImage = adItem.imageStatic()
        val imageLoader = a.a(imageView.context)
        val request = i(imageView.context)
        request.c = staticImage.imageUrl()
        request.f(imageView)
        request.e("group", staticImage.imageGroup)
        request.e("imageIndex", staticImage.imageIndex())
        request.f = staticImage.imagePath
        val listener = HomeAdImageListener()
        listener.adView = this
        listener.place = place
        listener.itemInfo = adItem
        listener.linkUrl = linkUrl
        request.e = listener
        imageLoader.b(request.a())
    }
}
