/*
 * Reads string values from the com.google.android.gms.signin preferences file, holding an instance
 * lock around each read. A static lock and a static instance field sit beside it for a shared
 * instance.
 */
package com.prinevik.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static final ReentrantLock instanceLock;
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    static {
        ReentrantLock reentrantLock = new ReentrantLock();
        instanceLock = reentrantLock;
    }

    public SignInPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String getString(String str) {
        // The lock is released in finally, so it is freed even if the read throws. getString
        // returns null when the key is absent.
        this.lock.lock();
        try {
            return this.prefs.getString(str, null);
        } finally {
            this.lock.unlock();
        }
    }
}
