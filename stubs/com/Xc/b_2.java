package com.Xc;

/** Declaration: kotlinx-serialization's KSerializer under its minified name. */
public interface b_2 {}
