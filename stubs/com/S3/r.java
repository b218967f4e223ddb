package com.S3;

import coil.request.SuccessResult;

/** Shim: coil's SuccessResult under its minified name. */
public final class r {
    public final SuccessResult success;

    public r(SuccessResult success) {
        this.success = success;
    }

    public r(android.graphics.drawable.Drawable drawable, k request, coil.decode.DataSource dataSource,
             coil.memory.MemoryCache.Key key, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this(new SuccessResult(drawable, request.request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached));
    }
}
