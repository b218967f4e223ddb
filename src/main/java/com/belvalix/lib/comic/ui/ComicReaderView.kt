package com.belvalix.lib.comic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.comicreader.ComicReaderModelProviders
import com.comicreader.ReaderViewModel
import com.common.DefaultModelExtras
import com.lifecycle.ModelLazy
import com.utils.MathUtil

class ComicReaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * 当前页是否拦截所有点击事件
     */
    var interceptTaps: Boolean = false

    lateinit var verticalReader: VerticalReaderView

    private val model by ModelLazy(
        ReaderViewModel::class,
        ComicReaderModelProviders(this, 0),
        ComicReaderModelProviders(this, 1),
        DefaultModelExtras(5),
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When interceptTaps is set, the press itself is claimed, so children never see the
        // gesture and tapEvent fires on the down event rather than on release.
        if (interceptTaps && ev.action == MotionEvent.ACTION_DOWN) {
            MathUtil.trigger(model.tapEvent)
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
