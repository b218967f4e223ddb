/*
 * Exposes a CircularRevealView's RevealInfo as an android.util.Property, so property animators can
 * read and write it through the shared CIRCULAR_REVEAL instance.
 */
package com.ralvelio.anim;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    /**
     * RevealInfo.class is the declared value type that animators pair with this property.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(RevealInfo.class, "circularReveal");

    public CircularRevealProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj) {
        return ((CircularRevealView) obj).getRevealInfo();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CircularRevealView) obj).setRevealInfo((RevealInfo) obj2);
    }
}
