/*
 * Holds the string-keyed map that EventBusKt reads, built from StringKeyMapFactory through
 * com.ub.a.T.
 */
package com.alvovia;

import com.cb.v;
import com.z1.b0;

public final class KeyedEventBus extends b0 {
    public final v byKey = com.ub.a.T(StringKeyMapFactory.INSTANCE);

    public KeyedEventBus() {
        com.ub.a.T(ClassKeyMapFactory.INSTANCE);
    }
}
