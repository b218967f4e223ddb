package com.S3;

import coil.request.ImageRequest;

/** Shim: coil's ImageRequest under its minified name. */
public final class k {
    public final ImageRequest request;
    /** Its context, memory-cache policy, transformations and parameters. */
    public final android.content.Context a;
    public final coil.request.CachePolicy p;
    public final java.util.List<coil.transform.Transformation> h;
    public final com.S3.p z;

    public k(ImageRequest request) {
        this.request = request;
        a = request.getContext();
        p = request.getMemoryCachePolicy();
        h = request.getTransformations();
        z = new com.S3.p(request.getParameters().values());
    }
}
