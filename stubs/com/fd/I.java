package com.fd;

import okhttp3.OkHttpClient;

/** Shim: okhttp's OkHttpClient under its minified name, built from a {@link H}. */
public class I extends OkHttpClient {
    public I(H builder) {
        super(builder.applied());
    }
}
