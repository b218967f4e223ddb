package com.Qc;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Shim: kotlinx-coroutines' MutableStateFlow under its minified name; g = compareAndSet. */
public final class W {
    private final MutableStateFlow<Object> flow;

    W(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean g(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }
}
