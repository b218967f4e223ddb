/*
 * Holds a path, several paints and three colors derived from one base color. The constructor
 * applies the base -16777216 (0xFF000000 as an ARGB int) and gives h color 0. a(color) recomputes
 * d, e and f through com.U0.a.i with 68, 20 and 0, and then paints a_3 with d.
 */
package com.Y8;

import android.graphics.Paint;
import android.graphics.Path;

public final class a {
    public static final int[] i = new int[3];
    public static final float[] j = {0.0F, 0.5F, 1.0F};
    public static final int[] k = new int[4];
    public static final float[] l = {0.0F, 0.0F, 0.5F, 1.0F};
    public int d;
    public int e;
    public int f;
    public final Path g = new Path();
    public final Paint h = new Paint();
    public final Paint a_3 = new Paint();
    public final Paint b;
    public final Paint c;

    public a() {
        a(-16777216);
        h.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        b = new Paint(4);
        b.setStyle(Paint.Style.FILL);
        // c copies b's flags and FILL style.
        c = new Paint(b);
    }

    public final void a(int color) {
        d = com.U0.a.i(color, 68);
        e = com.U0.a.i(color, 20);
        f = com.U0.a.i(color, 0);
        a_3.setColor(d);
    }
}
