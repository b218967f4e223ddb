package com.l3;

/** Declaration: RecyclerView's ViewBoundsCheck.Callback under its minified name (c parent end, n child start, s child at, v parent start, w child end; merged library code). */
public interface g0 {
    int c();

    int n(android.view.View view);

    android.view.View s(int index);

    int v();

    int w(android.view.View view);
}
