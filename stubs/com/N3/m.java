package com.N3;

/** Declaration: coil's RealInterceptorChain under its minified name; g = isPlaceholderCached. */
public class m {
    public boolean g;
}
