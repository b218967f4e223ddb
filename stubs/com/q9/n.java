package com.q9;

/** Declaration: Guava's AbstractFuture under its minified name: v its atomic helper, w its NULL value, e complete (merged library code; no app job runs it). */
public abstract class n {
    public static Helper v;
    public static Object w;

    public static native void e(n future);

    /** AtomicHelper: n = casValue. */
    public abstract static class Helper {
        public abstract boolean n(n future, Object expect, Object update);
    }
}
