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
}
