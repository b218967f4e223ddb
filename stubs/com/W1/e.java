package com.W1;

/** Declaration: media3's DashMediaSource under its minified name: r its error holder, a = onSntpInitialized (merged library code; no app job runs it). */
public class e {
    public ErrorHolder r;

    public native void a();

    /** x = onUtcTimestampResolutionError. */
    public static class ErrorHolder {
        public native void x(java.io.IOException error);
    }
}
