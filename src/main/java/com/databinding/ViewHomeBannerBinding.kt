/*
 * Binds the home banner layout from an inflated root: a background image, a banner of BannerItem
 * pages and its circle indicator, each found once by id.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.home.BannerAdapter
import com.milanix.novel.book.data.BannerItem
import com.novel.app.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/** View binding of view_home_banner (written here as the binding compiler is not run). */
class ViewHomeBannerBinding(private val root: View) : ViewBinding {
    val imgBg: ImageView = root.findViewById(R.id.img_bg)
    val banner: Banner<BannerItem, BannerAdapter> = root.findViewById(R.id.banner)
    val indicator: CircleIndicator = root.findViewById(R.id.indicator)

    override fun getRoot() = root

    companion object {
        /**
         * parent may be null only when attach is false; attach with a null parent throws at the
         * non-null assertion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ViewHomeBannerBinding(inflater.inflate(R.layout.view_home_banner, parent, false).also { if (attach) parent!!.addView(it) })
    }
}
