package com.callback;

import com.z1.I;

import kotlin.jvm.functions.Function1;

/** Observer that hands each value to its block; id 3 is the event-bus observer. */
public final class ReplyCallback implements I {
    public final Function1 block;
    public final int id;

    public ReplyCallback(Function1 block, int id) {
        this.block = block;
        this.id = id;
    }

    @Override
    public final void b(Object value) {
        block.invoke(value);
    }
}
