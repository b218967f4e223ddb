package androidx.recyclerview.widget;

/** Shim: RecyclerView's LayoutManager under its minified name. */
public abstract class j extends RecyclerView.LayoutManager {}
