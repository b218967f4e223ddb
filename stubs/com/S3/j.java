package com.S3;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * Shim: coil's ImageRequest.Listener under its minified name: D gets an error, u a success, each
 * with the request (k) and its result (f, r).
 */
public interface j extends ImageRequest.Listener {
    void D(k request, f result);

    void u(k request, r result);

    @Override
    default void onStart(ImageRequest request) {}

    @Override
    default void onCancel(ImageRequest request) {}

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
        D(new k(request), new f(result));
    }

    @Override
    default void onSuccess(ImageRequest request, SuccessResult result) {
        u(new k(request), new r(result));
    }
}
