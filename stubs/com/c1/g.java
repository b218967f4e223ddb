package com.c1;

/** Declaration: androidx.core's ContentInfoCompat.Compat under its minified name (merged library code; no app job runs it). */
public interface g {
    android.view.ContentInfo h();

    int e();

    int l();

    android.content.ClipData c();
}
