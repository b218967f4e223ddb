package com.c1;

/** Declaration: androidx.core's WindowInsetsCompat under its minified name (merged library code; no app job runs it). */
public final class C0 {
    public Impl a;

    /** System window insets: b left, d top, c right, a bottom. */
    public native int a();

    public native int b();

    public native int c();

    public native int d();

    /** WindowInsetsCompat.Impl: l = getSystemWindowInsets, c = consumeSystemWindowInsets, g = getInsets(typeMask). */
    public static class Impl {
        public native com.U0.c l();

        public native C0 c();

        public native com.U0.c g(int typeMask);
    }
}
