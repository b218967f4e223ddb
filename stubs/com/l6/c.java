package com.l6;

/** Shim: a Glide cache type under its minified name. */
import java.util.ArrayDeque;

/** Keeps up to 10 released locks for reuse. */
public final class c {
    private final ArrayDeque<b_2> pool = new ArrayDeque<>();

    public c(int kind) {}

    public void b(b_2 lock) {
        synchronized (pool) {
            if (pool.size() < 10) pool.offer(lock);
        }
    }
}
