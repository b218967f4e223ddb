package com.U0;

/** Shim: androidx.core's Insets under its minified name. */
import android.graphics.Insets;

public final class c {
    public final int a, b, c_, d_;

    private c(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c_ = right;
        d_ = bottom;
    }

    public static c d(Insets insets) {
        return new c(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c_ + ", bottom=" + d_ + "}";
    }
}
