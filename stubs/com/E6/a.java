package com.E6;

/** Declaration: Glide's FactoryPools.Factory under its minified name; f = create (merged library code; no app job runs it). */
public interface a {
    Object f();
}
