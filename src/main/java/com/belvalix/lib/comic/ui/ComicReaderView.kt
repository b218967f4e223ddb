/*
 * A frame that, while interceptTaps (also exposed as isMenuShown) is true, takes every finger-down
 * away from its children and reports it through the reader view model's tap event. Otherwise
 * touches pass through to the child readers as usual.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.detail.DetailViewModelProducer
import com.comicreader.ReaderViewModel
import com.extras.DefaultExtras
import androidx.lifecycle.ViewModelLazy
import com.M0.MathUtil

class ComicReaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * 当前页是否拦截所有点击事件
     */
    var interceptTaps: Boolean = false

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var verticalReader: VerticalReaderView

    /** The page reader shown in this view. */
    var currentReader: android.view.View? = null

    /** While the menu shows, a tap here closes it rather than reaching the pages. */
    var isMenuShown by ::interceptTaps

    /**
     * Built on first access, which here is the first intercepted tap.
     */
    private val model by ViewModelLazy(
        ReaderViewModel::class,
        DetailViewModelProducer(this, 0),
        DetailViewModelProducer(this, 1),
        DefaultExtras(5),
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked: returning true then keeps that gesture from the children
        // and sends the rest of it to this view's own onTouchEvent.
        if (interceptTaps && ev.action == MotionEvent.ACTION_DOWN) {
            MathUtil.emit(model.tapEvent)
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
