package com.c1;

/** Declaration: Material's AppBarLayout (w = the last insets, L = the status bar foreground) under its minified name (merged library code; no app job runs it). */
public class AppBarLayout extends android.widget.LinearLayout {
    public C0 w;
    public Object L;

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public native int getTopInset();
}
