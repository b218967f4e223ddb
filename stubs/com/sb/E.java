package com.sb;

/**
 * Shim: kotlin's ReflectionFactory under its minified name (e = mutableProperty1). The reference
 * itself is the property: with kotlin-reflect present the real factory would wrap it in another type.
 */
public final class E {
    public com.zb.v e(q property) {
        return property;
    }
}
