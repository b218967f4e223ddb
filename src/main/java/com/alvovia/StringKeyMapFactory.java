package com.alvovia;

import com.sb.m;

import j$.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class StringKeyMapFactory extends m implements com.rb.a {
    public static final StringKeyMapFactory INSTANCE = new StringKeyMapFactory();

    public StringKeyMapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ConcurrentHashMap<String, VersionedLiveData> invoke() {
        // Returns a new concurrent map on each call; sharing comes from the caller holding one
        // instance.
        return new ConcurrentHashMap<>();
    }
}
