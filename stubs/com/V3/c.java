package com.V3;

import android.graphics.Bitmap;

import coil.size.Size;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

/** Shim: coil's Transformation under its minified name (a = transform, b = cacheKey). */
public interface c extends Transformation {
    Bitmap a(Bitmap input, com.T3.h size);

    String b();

    @Override
    default String getCacheKey() {
        return b();
    }

    @Override
    default Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return a(input, new com.T3.h(size));
    }
}
