package com.sb;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** Shim: kotlin's MutablePropertyReference1Impl under its minified name. */
public class q extends MutablePropertyReference1Impl implements com.zb.v {
    public q(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
