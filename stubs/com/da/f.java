package com.da;

/** Declaration: a library callback under its minified name that starts an activity for a result (merged library code; no app job runs it). */
public interface f {
    void g(android.content.Intent intent);
}
