package com.l3;

/** Shim: RecyclerView's LayoutParams under its minified name. */
public class N extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    public N(int width, int height) {
        super(width, height);
    }
}
