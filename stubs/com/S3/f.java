package com.S3;

import coil.request.ErrorResult;

/** Shim: coil's ErrorResult under its minified name. */
public final class f {
    public final ErrorResult error;

    public f(ErrorResult error) {
        this.error = error;
    }
}
