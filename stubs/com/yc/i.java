package com.yc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public final class i {
    /**
     * Every method here is native and has no body, so a call throws UnsatisfiedLinkError unless
     * some native library registers it, unlike the library class, which runs plain JVM code.
     */
    public static native boolean A(Object a);
    public static native boolean B(Object a);
    public static native boolean D(Object a);
    public static native boolean E(Object a);
    public static native boolean F(Object a);
    public static native boolean G(Object a);
    public static native boolean H(Object a);
    public static native boolean J(Object a);
    public static native boolean K(Object a);
    public static native void L(Object a);
    public static native void M(Object a);
    public static native com.xc.A N(Object a);
    public static native com.xc.b0 O(Object a);
    public static native com.xc.b0 P(Object a);
    public static native int Q(Object a);
    public static native java.util.Collection<?> R(Object a, Object b);
    public static native com.xc.P S(Object a);
    public static native a T(Object a, Object b);
    public static native java.util.Collection<?> U(Object a);
    public static native com.xc.L V(Object a);
    public static native k W(Object a);
    public static native com.xc.A X(Object a);
    public static native com.Ac.d Y(Object a, Object b);
    public static native com.xc.A Z(Object a, boolean b);
    public static native boolean b(Object a, Object b);
    public static native int c(Object a);
    public static native com.Ac.g d(Object a);
    public static native com.Ac.c e(Object a, Object b);
    public static native com.xc.w f(Object a);
    public static native com.xc.q g(Object a);
    public static native com.xc.A h(Object a);
    public static native com.xc.F i(Object a);
    public static native com.xc.A j(Object a, Object b);
    public static native com.Ac.b_2 k(Object a);
    public static native com.xc.b0 m(Object a, Object b, Object c);
    public static native com.Ac.h p(Object a, int b);
    public static native com.Ib.W q(Object a, int b);
    public static native com.xc.b0 r(Object a, Object b);
    public static native com.Ac.k t(Object a);
    public static native boolean v(Object a, Object b);
    public static native boolean w(Object a, Object b);
    public static native boolean x(Object a);
    public static native boolean y(Object a);
    public static native boolean z(Object a);
}
