/*
 * Interpolates the center and radius of two RevealInfo values linearly by the animation fraction.
 * For example, radii 0 and 100 at fraction 0.5 give 50. It writes the result into one reused
 * object instead of allocating one per frame.
 */
package com.ralvelio.anim;

import android.animation.TypeEvaluator;

import com.google.android.material.math.MathUtils;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    public final RevealInfo tmpInfo = new RevealInfo();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        RevealInfo revealInfo = (RevealInfo) obj;
        RevealInfo revealInfo2 = (RevealInfo) obj2;
        float lerp = MathUtils.lerp(revealInfo.centerX, revealInfo2.centerX, f);
        float lerp2 = MathUtils.lerp(revealInfo.centerY, revealInfo2.centerY, f);
        float lerp3 = MathUtils.lerp(revealInfo.radius, revealInfo2.radius, f);
        // Every call returns this same tmpInfo, so a result is overwritten by the next evaluate on
        // this instance. Callers must copy it if they need to keep it.
        RevealInfo revealInfo3 = this.tmpInfo;
        revealInfo3.centerX = lerp;
        revealInfo3.centerY = lerp2;
        revealInfo3.radius = lerp3;
        return revealInfo3;
    }
}
