package com.bd;

import kotlinx.serialization.KSerializer;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public class o0<A, B, C> {
    public KSerializer<A> a;
    public KSerializer<B> b;
    public KSerializer<C> c;
}
