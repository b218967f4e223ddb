package com.Qc;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public class z {
    public z(String name, com.I7.g clientBuilder, com.S7.d clientKey) {}
}
