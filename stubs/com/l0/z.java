package com.l0;

/** Declaration: a Jetpack Compose type under its minified name (merged library code; no app job runs it). */
public class z {
    public int depth;
    public State M = new State();
    public boolean S;
    public Nodes L = new Nodes();
    public boolean R;

    public native boolean y();

    public native boolean z();

    public native com.I.d r();

    public static class State {
        public u b;
        public boolean d_2;
        public boolean c;
    }

    public static class Nodes {
        public Object f;
    }
}
