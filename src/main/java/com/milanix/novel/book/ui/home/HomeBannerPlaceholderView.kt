/*
 * Fills a list slot with an empty full-width block whose height is 68dp in pixels, truncated: 187
 * px at density 2.75. bind ignores its item, so every placeholder looks the same.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.adapter.Bindable
import com.milanix.novel.book.data.BannerPlaceholder

/**
 * 首页 Banner 的占位视图，高度 68dp。
 */
class HomeBannerPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Bindable<BannerPlaceholder> {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 68f, resources.displayMetrics
            ).toInt(),
        )
    }

    override fun bind(item: BannerPlaceholder) {
        // 占位视图不需要绑定数据
    }
}
