package com.homepage

import android.net.Uri
import android.os.Bundle
import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.c.marketing.base.ItemInfo
import com.milanix.novel.comic.ui.home.HomeAdView
import com.milanix.novel.config.AppUtils
import com.router.Router

/** A home ad's image: once shown, a tap opens the ad's link; on failure the ad is picked again next time. */
class HomeAdImageListener : ImageRequest.Listener {
    var adView: HomeAdView? = null
    var place: String? = null
    var itemInfo: ItemInfo? = null
    var linkUrl: String? = null

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        AppUtils.logEvent("ad shown $place $itemInfo")
        val view = adView ?: return
        view.imageView.setOnClickListener { _: View ->
            linkUrl?.let { Router.navigate(view.activity, Uri.parse(it), Bundle()) }
        }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        AppUtils.logEvent("ad error $place ${result.throwable.message}")
        adView?.itemInfo = null
    }
}
