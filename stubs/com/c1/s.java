package com.c1;

/** Declaration: androidx.core's OnApplyWindowInsetsListener under its minified name (merged library code; no app job runs it). */
public interface s {
    C0 onApplyWindowInsets(android.view.View view, C0 insets);
}
