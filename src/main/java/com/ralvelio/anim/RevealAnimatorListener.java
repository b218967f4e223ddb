/*
 * Animator listener that drives a CircularRevealView in one of two ways chosen by mode. Mode 0
 * calls startReveal on start and finishReveal on end. Any other mode sets the reveal radius to
 * Float.MAX_VALUE on end.
 */
package com.ralvelio.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    // 0: start and finish the reveal; otherwise reset the radius when the animation ends
    public final int mode;
    public final CircularRevealView view;

    public RevealAnimatorListener(CircularRevealView circularRevealView, int i) {
        this.mode = i;
        this.view = circularRevealView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.view.finishReveal();
                return;
            default:
                CircularRevealView circularRevealView = this.view;
                RevealInfo revealInfo = circularRevealView.getRevealInfo();
                // The changed info is passed back through setRevealInfo so the view receives the
                // new radius.
                revealInfo.radius = Float.MAX_VALUE;
                circularRevealView.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.view.startReveal();
                return;
            default:
                // Non-zero modes do nothing extra when the animation starts.
                super.onAnimationStart(animator);
                return;
        }
    }
}
