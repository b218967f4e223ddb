package com.raltaria

import android.animation.ValueAnimator

class FloatAnimatorListener: ValueAnimator.AnimatorUpdateListener {
    val mode: Int
    val owner: AnimatedView

    constructor(owner: AnimatedView, mode: Int){
        this.mode = mode
        this.owner = owner
    }
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 drives the fraction and redraws the view; any other mode only stores the value.
        when(mode) {
            0 -> {
                // The cast throws ClassCastException unless the animator yields Float values, as
                // one built with ValueAnimator.ofFloat does.
                owner.fraction = animator.animatedValue as Float
                owner.view.invalidate()
            }
            else -> {
                // This mode never calls invalidate, so it triggers no redraw itself.
                owner.value = animator.animatedValue as Float
            }
        }
    }
}
