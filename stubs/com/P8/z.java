package com.P8;

/** Shim: Material's ViewUtils under its minified name; l = isLayoutRtl. */
public final class z {
    public static boolean l(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
