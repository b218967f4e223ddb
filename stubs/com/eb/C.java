/*
 * Converts each shim pair to kotlin.Pair, then calls mapOf.
 */
package com.eb;

import com.cb.o;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Shim: kotlin's MapsKt under its minified name. */
public final class C {
    private C() {}

    public static Map e0(o... pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].pair();
        }
        return MapsKt.mapOf(real);
    }
}
