/*
 * Contract for a view that can run a circular reveal. It exposes start and finish hooks, drawing,
 * the reveal geometry, scrim color and an overlay drawable.
 */
package com.ralvelio.anim;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealView {
    void drawReveal(Canvas canvas);

    void finishReveal();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    boolean isRevealOpaque();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(RevealInfo revealInfo);

    void startReveal();
}
