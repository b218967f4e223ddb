package com.P8;

/** Declaration: Material's ViewUtils.RelativePadding under its minified name (start, top, end, bottom). */
public class E {
    public int a;
    public int b;
    public int c;
    public int d;
}
