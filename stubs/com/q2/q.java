package com.q2;

/** Declaration: media3's ExtractorOutput under its minified name (merged library code). */
public interface q {
    com.q2.F h0(int id, int type);
    void k0(com.q2.y seekMap);
    void q();
}
