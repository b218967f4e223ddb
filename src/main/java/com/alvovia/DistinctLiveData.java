/*
 * Subclass of E that filters calls to i and k, passing each on to the superclass only when its
 * argument differs from what d() returns.
 */
package com.alvovia;

import kotlin.jvm.internal.Intrinsics;
import com.z1.E;

/** Only forwards values that differ from the current one. */
public final class DistinctLiveData extends E {
    public DistinctLiveData() {}

    public DistinctLiveData(Object obj) {
        super(obj);
    }

    @Override
    public final void i(Object obj) {
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a null
        // following a null is dropped too.
        if (!Intrinsics.areEqual(obj, d())) {
            super.i(obj);
        }
    }

    @Override
    public final void k(Object obj) {
        if (!Intrinsics.areEqual(obj, d())) {
            super.k(obj);
        }
    }

    /**
     * Throws a NullPointerException instead of returning null when d() gives null.
     */
    public final Object getNonNullValue() {
        Object value = d();
        Intrinsics.checkNotNull(value);
        return value;
    }
}
