/*
 * Hands each create call to a default BitmapFactoryDecoder.Factory.
 */
package com.J3;

import coil.ImageLoader;
import coil.decode.BitmapFactoryDecoder;
import coil.decode.Decoder;
import coil.fetch.SourceResult;
import coil.request.Options;

/** Shim: Coil's BitmapFactory decoder factory under its minified name. */
public final class u implements Decoder.Factory {
    private final Decoder.Factory factory = new BitmapFactoryDecoder.Factory();

    @Override
    public Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
        return factory.create(result, options, imageLoader);
    }
}
