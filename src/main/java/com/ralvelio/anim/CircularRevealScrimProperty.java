/*
 * Wraps a CircularRevealView's scrim color as an Integer-typed Property. SCRIM_COLOR lets
 * animators read and set the color as boxed values.
 */
package com.ralvelio.anim;

import android.util.Property;

public final class CircularRevealScrimProperty extends Property {
    public static final CircularRevealScrimProperty SCRIM_COLOR = new CircularRevealScrimProperty(Integer.class, "circularRevealScrimColor");

    public CircularRevealScrimProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj) {
        // The int color is boxed, because Property values are objects.
        return Integer.valueOf(((CircularRevealView) obj).getCircularRevealScrimColor());
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CircularRevealView) obj).setCircularRevealScrimColor(((Integer) obj2).intValue());
    }
}
