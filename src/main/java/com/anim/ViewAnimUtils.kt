package com.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.cb.v

object ViewAnimUtils {
    @JvmField
    val lazyInstance: v<ViewAnimUtils> = com.ub.a.T { ViewAnimUtils }

    /** Shows view sliding in from below (direction 0) or above, then runs end. */
    @JvmStatic
    fun animateIn(view: View, direction: Int, end: () -> Any?) {
        view.visibility = View.VISIBLE
        val from = if (direction == 0) 1f else -1f
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f,
        )
        animation.duration = 200
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                end()
            }
        })
        view.startAnimation(animation)
    }

    /** A loading dialog maker for context. */
    @JvmStatic
    fun of(context: android.content.Context) = LoadingMaker(context)

    class LoadingMaker(private val context: android.content.Context) {
        fun create() = com.loading.LoadingDialog(context, context.getString(com.novel.app.R.string.common_loading))
    }

    /** Slides view in (direction 0) or out upwards (-1) or downwards (1), then runs end. */
    @JvmStatic
    fun translateAnimation(view: View, direction: Int, end: () -> Unit) = view.animateSlide(direction, end)
}

/** Slides the view to its place (direction 0) or off by its height upwards (-1) or downwards (1), then runs end. */
fun View.animateSlide(direction: Int, end: () -> Unit) {
    animate().translationY(direction * height.toFloat()).setDuration(200).withEndAction(end).start()
}

/** The height of the status bar over this view's window. */
fun View.statusBarHeight(): Int = rootWindowInsets?.stableInsetTop ?: 0
