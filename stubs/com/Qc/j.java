package com.Qc;

import kotlinx.coroutines.flow.StateFlowKt;

/** Shim: kotlinx-coroutines' MutableStateFlow(value) under its minified name. */
public final class j {
    private j() {}

    public static W b(Object value) {
        return new W(StateFlowKt.MutableStateFlow(value));
    }
}
