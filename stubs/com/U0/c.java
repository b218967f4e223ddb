/*
 * Holds edge insets; unlike androidx Insets, equality here is identity.
 */
package com.U0;

/** Shim: androidx.core's Insets under its minified name. */
import android.graphics.Insets;

public final class c {
    public static final c e = new c(0, 0, 0, 0);

    public final int a_3, b, c, d;

    private c(int left, int top, int right, int bottom) {
        a_3 = left;
        b = top;
        c = right;
        d = bottom;
    }

    public static c d(Insets insets) {
        return new c(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + a_3 + ", top=" + b + ", right=" + c + ", bottom=" + d + "}";
    }
}
