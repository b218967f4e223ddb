package com.Vc;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** Shim: kotlin's ReadWriteProperty under its minified name (a = getValue, b = setValue). */
public interface a extends ReadWriteProperty<Object, Object> {
    default Object a(Object thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }

    default void b(Object thisRef, KProperty<?> property, Object value) {
        setValue(thisRef, property, value);
    }
}
