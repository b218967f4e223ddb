package com.S3;

import coil.request.SuccessResult;

/** Shim: coil's SuccessResult under its minified name. */
public final class r {
    public final SuccessResult success;

    public r(SuccessResult success) {
        this.success = success;
    }
}
