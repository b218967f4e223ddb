package com.L1;

/** Shim: media3's Log under its minified name. */
import android.util.Log;

public final class b_2 {
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static void h(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
