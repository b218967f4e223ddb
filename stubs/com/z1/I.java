package com.z1;

import androidx.lifecycle.Observer;

/** Shim: androidx Observer under its minified name; b is onChanged. */
public interface I extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
