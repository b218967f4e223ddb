/*
 * Shows one image chosen by AdUnitPlaces.pick in an 80dp-tall white card and, once the image has
 * loaded, opens the chosen link through the Router on tap. The chosen ItemInfo is cached in
 * channelInfo across binds, so pick runs only on the first bind or after a load failure has
 * cleared it. The card is hidden when ToastHelper.isAvailable is false or when pick returns null.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import coil.load
import com.adapter.Bindable
import com.adunit.AdUnitPlaces
import com.milanix.novel.book.data.AdHome
import com.c.marketing.base.ItemInfo
import com.milanix.novel.config.AppUtils
import com.dimen.dpToPx
import com.toast.ToastHelper
import com.router.Router

class HomeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs), Bindable<AdHome> {

    private val imageView = AppCompatImageView(context)
    /**
     * The cast requires the view to be created with an AppCompatActivity context; any other
     * context throws here.
     */
    private val activity = context as AppCompatActivity

    init {
        // 外边距：左右 12dp，上下 0
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
        ).toInt()
        params.setMargins(
            margin, 0, margin, 0
        )
        layoutParams = params
        setCardBackgroundColor(Color.WHITE)
        radius = dpToPx(resources, 4f)
        elevation = 0f
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    private var channelInfo: ItemInfo? = null
    override fun bind(item: AdHome) {
        val data = item.data
        if (!ToastHelper.isAvailable(context)) {
            setVisibility(View.GONE)
            return
        }
        // A cached pick is reused, so the data of later items does not change what is shown until
        // channelInfo is cleared.
        if (channelInfo == null) {
            channelInfo = AdUnitPlaces.pick(data)
            if (channelInfo == null) {
                visibility = View.GONE
                return
            }
        }
        // Shown again in case an earlier bind hid it.
        visibility = View.VISIBLE
        // Children are cleared before imageView is added again, because adding a view that already
        // has a parent throws.
        removeAllViews()
        channelInfo?.let { channel ->
            addView(imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics
                ).toInt(), Gravity.CENTER
            ))
            val url = channel.linkUrl()
            val static = channel.imageStatic()
            imageView.load(static.imageUrl()) {
                addHeader("group", static.imageGroup)
                addHeader("imageIndex", static.imageIndex())
                diskCacheKey(static.imagePath)
                // On error the cached pick is dropped, so the next bind calls pick again. The
                // click handler is attached only on success.
                listener(onError = { _, r ->
                    AppUtils.logEvent("onError URL.$url ${r.throwable.message}")
                    channelInfo = null
                }, onSuccess = { _, _ ->
                    AppUtils.logEvent("successBlock $data $channel ")
                    imageView.setOnClickListener {
                        // A null link leaves the tap with no effect.
                        url?.let { link -> Router.navigate(activity, Uri.parse(link), Bundle()) }
                    }
                })
            }
        }
    }

}
