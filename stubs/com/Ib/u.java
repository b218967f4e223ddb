package com.Ib;

/** Declaration: kotlin-reflect's FunctionDescriptor.CopyBuilder under its minified name (merged library code; no app job runs it). */
public interface u {
    v a();

    u b(p visibility);

    u c();

    u f(java.util.List parameters);

    u j(c kind);

    u k(f owner);

    u m();

    u n(com.gc.f name);

    u o(com.xc.w type);

    u p();

    u q(com.Lb.w storage);

    u r(com.eb.y provider);

    u s(com.Jb.h additionalAnnotations);

    u t();

    u v();

    u w();

    u x(B annotation);
}
