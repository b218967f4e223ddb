package com.G;

import kotlin.jvm.functions.Function0;

/** Declaration: Compose's StaticProvidableCompositionLocal under its minified name (no app job reads it). */
public final class V0 extends q0 {
    public final Function0 defaultFactory;

    public V0(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
