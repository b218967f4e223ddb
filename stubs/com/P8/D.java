package com.P8;

/** Declaration: Material's ViewUtils.OnApplyWindowInsetsListener under its minified name (merged library code; no app job runs it). */
public interface D {
    com.c1.C0 u(android.view.View view, com.c1.C0 insets, E initialPadding);
}
