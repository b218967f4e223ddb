package com.q6;

import java.io.IOException;

/** Declaration: Glide's ImageHeaderParser reader under its minified name: k = getUInt16, skip, t = getUInt8 (merged library code). */
public interface h {
    int k() throws IOException;

    long skip(long total) throws IOException;

    int t() throws IOException;
}
