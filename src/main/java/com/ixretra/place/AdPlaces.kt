package com.ixretra.place

import android.view.View
import android.view.ViewGroup
import com.adsdk.PlainAdSdk
import com.ads.advert.base.PlaceInfo
import com.ads.advert.base.UnitInfo
import com.milanix.novel.config.AppUtils
import com.toast.ToastHelper

/** An ad network's channel: shows a unit of it in a slot. */
fun interface AdChannel {
    fun show(container: ViewGroup, unit: UnitInfo)
}

/** The ad network SDK's channel: its placeholder ad, whose taps are reported as events; nothing while ads may not show (VIP, ad-free time). */
object SdkAdChannel : AdChannel {
    override fun show(container: ViewGroup, unit: UnitInfo) {
        if (!ToastHelper.isAvailable(container.context)) {
            container.visibility = View.GONE
            return
        }
        PlainAdSdk.load(container, unit.unitId) { AppUtils.logEvent("ad_click_${unit.channel}_$it") }
    }
}

/** The ad places the server's init data configures; each channel they name shows through the SDK in every kind of slot. */
object AdPlaces {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun configure(places: List<PlaceInfo>) {
        places.forEach { (AdvertPlaceManager.places as MutableMap<String, PlaceInfo>)[it.name] = it }
        places.flatMap { it.units }.map { it.channel }.distinct().forEach { channel ->
            listOf(AdvertPlaceManager.bannerChannels, AdvertPlaceManager.nativeChannels, AdvertPlaceManager.detailBottomChannels)
                .forEach { (it as MutableMap<String, AdChannel>)[channel] = SdkAdChannel }
        }
    }
}
