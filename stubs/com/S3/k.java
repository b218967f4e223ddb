package com.S3;

import coil.request.ImageRequest;

/** Shim: coil's ImageRequest under its minified name. */
public final class k {
    public final ImageRequest request;

    public k(ImageRequest request) {
        this.request = request;
    }

    /** Its context, memory-cache policy, transformations and parameters (read as a, p, h, z). */
    public android.content.Context getA() {
        return request.getContext();
    }

    public coil.request.CachePolicy getP() {
        return request.getMemoryCachePolicy();
    }

    public java.util.List<coil.transform.Transformation> getH() {
        return request.getTransformations();
    }

    public com.S3.p getZ() {
        return new com.S3.p(request.getParameters().values());
    }
}
