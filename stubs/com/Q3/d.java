package com.Q3;

/** Declaration: coil's RealMemoryCache under its minified name: a its strong cache, b its weak cache (merged library code; no app job runs it). */
public class d implements c {
    public Cache a;
    public Cache b;

    /** A strong or weak cache; g = get. */
    public abstract static class Cache {
        public abstract b_2 g(coil.memory.MemoryCache.Key key);
    }
}
