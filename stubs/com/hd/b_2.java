package com.hd;

import java.util.concurrent.TimeUnit;

/** Shim: okhttp's checkDuration for a timeout in seconds, giving milliseconds. */
public final class b_2 {
    private b_2() {}

    public static int b(long seconds) {
        return (int) TimeUnit.SECONDS.toMillis(seconds);
    }
}
