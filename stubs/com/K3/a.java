package com.K3;

import java.io.File;

import coil.disk.DiskCache;

/** Shim: coil's DiskCache.Builder under its minified name (b = directory, c = maxSizeBytes, a = build). */
public final class a {
    private final DiskCache.Builder builder = new DiskCache.Builder();

    public void b(File directory) {
        builder.directory(directory);
    }

    public void c(long maxSizeBytes) {
        builder.maxSizeBytes(maxSizeBytes);
    }

    public DiskCache a() {
        return builder.build();
    }
}
