/*
 * Places an AdNative1 item's content into a white rounded card by passing the card to
 * AdvertPlaceManager.guardPlace, but only once the card has real bounds. bind checks hasPlace,
 * sets margins, then places the content right away or defers it to a one-shot layout-change
 * listener held in pendingPlace, which a later bind removes before it schedules its own. Each
 * placement clears the card's children first, so repeated binds do not stack content.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.adapter.Bindable
import com.ixretra.place.AdvertPlaceManager
import com.milanix.novel.book.data.AdNative1
import com.milanix.novel.config.AppUtils
import com.dimen.dpToPx

class AdNative1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs), Bindable<AdNative1> {

    /** The placement waiting for the next layout; it runs once, and a new bind replaces it. */
    private var pendingPlace: OnLayoutChangeListener? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setCardBackgroundColor(Color.WHITE)
        radius = dpToPx(resources, 8f)
        cardElevation = 0f
    }

    override fun bind(item: AdNative1) {
        // When there is no place, nothing changes: layout params, children and any placement still
        // pending from an earlier bind stay as they were.
        if (!AdvertPlaceManager.hasPlace(item.data)) return
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 10dp in pixels, truncated; at density 2.75 this is 27.5, giving 27 px.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).toInt()
        layoutParams.setMargins(margin, 0, margin, margin)
        setLayoutParams(layoutParams)
        // The ad is placed only once the view has bounds: right away if it is laid out with no
        // pass pending, otherwise on the next layout.
        removeOnLayoutChangeListener(pendingPlace)
        if (isLaidOut && !isLayoutRequested) {
            AppUtils.logEvent("AdNative1View $item flow_home_native1")
            removeAllViews()
            AdvertPlaceManager.guardPlace(item.data, this, emptySet())
        } else {
            pendingPlace = object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    // The listener removes itself first, so the placement runs on a single layout
                    // pass even though later passes keep firing.
                    removeOnLayoutChangeListener(this)
                    AppUtils.logEvent("AdNative1View $item flow_home_native1")
                    removeAllViews()
                    AdvertPlaceManager.guardPlace(item.data, this@AdNative1View, emptySet())
                }
            }.also(::addOnLayoutChangeListener)
        }
    }
}
