package com.sb;

import kotlin.jvm.internal.Lambda;

/** Shim: kotlin's Lambda base class under its minified name. */
public abstract class m<R> extends Lambda<R> {
    public m(int arity) {
        super(arity);
    }
}
