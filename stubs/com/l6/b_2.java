package com.l6;

/** Shim: a Glide cache type under its minified name. */
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
