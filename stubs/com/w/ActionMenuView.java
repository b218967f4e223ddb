package com.w;

/** Declaration: appcompat's ActionMenuView (Q = its item click listener, L = its menu callback) under its minified name (merged library code; no app job runs it). */
public class ActionMenuView extends android.widget.LinearLayout {
    public l Q;
    public com.v.j L;

    public ActionMenuView(android.content.Context context) {
        super(context);
    }
}
