/*
 * Lazily creates one process-wide FallbackProvider built on the application context and hands the
 * same provider to every caller.
 */
package com.app.helpers;

import android.content.Context;

public final class CacheHolder {
    public static final CacheHolder instance;
    public FallbackProvider cache;

    static {
        CacheHolder holder = new CacheHolder();
        holder.cache = null;
        instance = holder;
    }

    public static FallbackProvider getCache(Context context) {
        CacheHolder holder = instance;
        FallbackProvider cache;
        // Lock on the singleton so concurrent first calls create only one provider.
        synchronized (holder) {
            if (holder.cache == null) {
                // Using the application context when present keeps the cached provider from
                // holding a short-lived context such as an activity.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.cache = new FallbackProvider(appContext, 0);
            }
            cache = holder.cache;
        }
        return cache;
    }
}
