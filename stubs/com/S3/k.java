package com.S3;

import coil.request.ImageRequest;

/** Shim: coil's ImageRequest under its minified name. */
public final class k {
    public final ImageRequest request;

    public k(ImageRequest request) {
        this.request = request;
    }
}
