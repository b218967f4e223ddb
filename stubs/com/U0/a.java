package com.U0;

import androidx.core.graphics.ColorUtils;

/** Shim: androidx.core's ColorUtils under its minified name (i = setAlphaComponent). */
public final class a {
    private a() {}

    public static int i(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
