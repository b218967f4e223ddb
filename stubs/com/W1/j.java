package com.W1;

/** Declaration: media3's DashSegmentIndex under its minified name (merged library code; no app job runs it). */
public interface j {
    long t();

    long v(long periodDurationUs);

    long w(long timeUs, long periodDurationUs);

    long a(long segmentNum);

    long b(long segmentNum, long periodDurationUs);

    long k(long periodDurationUs, long nowUnixTimeUs);

    long d(long periodDurationUs, long nowUnixTimeUs);

    long m(long periodDurationUs, long nowUnixTimeUs);

    com.X1.j n(long segmentNum);

    boolean r();
}
