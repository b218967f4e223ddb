package com.sb;

import kotlin.jvm.internal.Reflection;

/** Shim: kotlin's ReflectionFactory under its minified name (e = mutableProperty1). */
public final class E {
    public com.zb.v e(q property) {
        return (com.zb.v) Reflection.mutableProperty1(property);
    }
}
