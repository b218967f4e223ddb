package com.k6;

/** Shim: a Glide cache type under its minified name. */
import java.util.ArrayList;

public final class c {
    public final g a;
    public ArrayList<Object> b;
    public c c = this;
    public c d = this;

    public c(g key) {
        a = key;
    }
}
