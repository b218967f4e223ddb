package com.V3;

import android.graphics.Bitmap;

import coil.size.Size;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

/** Shim: a coil transformation under its minified name (rounded corners, radius 0 by default). */
public final class b_2 implements Transformation {
    private final Transformation corners = new RoundedCornersTransformation();

    @Override
    public String getCacheKey() {
        return corners.getCacheKey();
    }

    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return corners.transform(input, size, continuation);
    }
}
