package com.D5;

/** Declaration: kotlinx-coroutines' internal Symbol under its minified name. */
public final class K {
    public final String symbol;

    public K(String symbol) {
        this.symbol = symbol;
    }
}
