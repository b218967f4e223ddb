package com.k3;

/** Shim: a pointer-handler key (tool type and source) under its minified name. */
import java.util.Objects;

public final class w {
    private final int toolType;
    private final int source;

    public w(int toolType, int source) {
        this.toolType = toolType;
        this.source = source;
    }

    public w(int toolType) {
        this(toolType, 0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w && ((w) other).toolType == toolType && ((w) other).source == source;
    }

    @Override
    public int hashCode() {
        return Objects.hash(toolType, source);
    }
}
