package com.appbar

import com.google.android.material.appbar.AppBarLayout
import com.milanix.novel.user.ui.VipActivity

/** The VIP centre's header as it scrolls (kind 4): the title shows once the header is scrolled away. */
class AppBarListener(private val activity: VipActivity, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        activity.binding.toolbar.title = if (-verticalOffset >= appBar.totalScrollRange) activity.getString(com.milanix.novel.user.R.string.user_title_vip) else ""
    }
}
