package com.Q3;

import android.content.Context;

import coil.memory.MemoryCache;

/** Shim: coil's MemoryCache.Builder under its minified name (b = maxSizePercent, a = build). */
public final class a {
    private final Context context;
    public double b = 0.25d;

    public a(Context context) {
        this.context = context;
    }

    public MemoryCache a() {
        return new MemoryCache.Builder(context).maxSizePercent(b).build();
    }
}
