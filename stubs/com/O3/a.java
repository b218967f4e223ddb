package com.O3;

/** Declaration: coil's file and resource-uri keyers under their minified name; a picks the kind (0 file, else uri). */
public class a {
    public int a;
}
