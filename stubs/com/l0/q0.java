package com.l0;

/** Shim: Compose's DepthSortedSet comparator under its minified name. */
import java.util.Comparator;

/** Orders nodes by depth, then by identity. */
public final class q0 implements Comparator<Object> {
    public q0(int kind) {}

    @Override
    public int compare(Object a, Object b) {
        int byDepth = Integer.compare(((z) a).depth, ((z) b).depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
