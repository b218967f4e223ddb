package com.adsdk

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Stand-in for the ad networks' SDK (not rebuilt): it fills a slot with a plain placeholder ad of
 * the unit asked for, and tells onClick of a tap on it.
 */
object PlainAdSdk {
    fun load(container: ViewGroup, unitId: String, onClick: (String) -> Unit) {
        container.removeAllViews()
        val pad = (12 * container.resources.displayMetrics.density).toInt()
        container.addView(TextView(container.context).apply {
            text = "Ad · $unitId"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2))
            setTextColor(Color.rgb(0x3E, 0x27, 0x23))
            setOnClickListener { onClick(unitId) }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.visibility = android.view.View.VISIBLE
    }
}
