package com.Rc;

/** Declaration: kotlinx-coroutines' NULL symbol under its minified name. */
public final class c {
    public static final com.D5.K b = new com.D5.K("NULL");

    private c() {}
}
