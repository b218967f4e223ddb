package com.z4;

import coil.EventListener;
import coil.request.ImageRequest;

/** Shim: Coil's EventListener.Factory that gives one listener, under its minified name. */
public final class d implements EventListener.Factory {
    private final EventListener listener;

    public d(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public EventListener create(ImageRequest request) {
        return listener;
    }
}
