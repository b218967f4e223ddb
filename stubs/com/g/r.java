package com.g;

/** Shim: a Glide cache type under its minified name. */
import java.util.ArrayDeque;

/** A pool of at most size objects made by its factory. */
public final class r {
    private final ArrayDeque<Object> pool = new ArrayDeque<>();
    private final int size;
    private final com.k3.f factory;

    public r(int size, com.k3.f factory) {
        this.size = size;
        this.factory = factory;
    }

    /** coil's RequestService isConfigValidForHardware (a separate library class under the same name). */
    public static native boolean r(com.S3.k request, android.graphics.Bitmap.Config config);

    public synchronized Object e() {
        Object item = pool.poll();
        return item != null ? item : factory.create();
    }

    public synchronized void x(Object item) {
        if (pool.size() < size) pool.offer(item);
    }
}
