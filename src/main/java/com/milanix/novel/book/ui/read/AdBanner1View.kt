/*
 * Shows an ad slot as a list item. bind first asks AdvertPlaceManager whether the item's data has
 * a place. If it does, bind sets a minimum height and a bottom margin, and after layout asks the
 * manager to fill the frame. The params set in init are the defaults, and bind replaces them.
 */
package com.milanix.novel.book.ui.read

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.ixretra.place.AdvertPlaceManager
import com.milanix.novel.book.data.AdBanner1
import com.milanix.novel.config.AppUtils
import com.extensions.dpToPx
import com.recycler.ItemView

class AdBanner1View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ItemView<AdBanner1> {
    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(item: AdBanner1) {
        // If there is no place for the item data, bind returns here, and the view keeps the init
        // params with no minimum height or margin.
        if (!AdvertPlaceManager.hasPlace(item.data)) return
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setMinimumHeight(resources.dpToPx(60).toInt())
        params.setMargins(0, 0, 0, resources.dpToPx(20).toInt())
        layoutParams = params

        // Attach the ad once the view has been laid out
        doOnLayout {
            // Because of this check, guardDetailBottom is only called while the frame has no
            // children, so later layouts or binds of a filled frame leave it as is.
            if (childCount < 1) {
                AdvertPlaceManager.guardDetailBottom(this, emptySet())
                AppUtils.log("AdBanner1View $item flow_book_detail_bottom")
            }
        }
    }
}
