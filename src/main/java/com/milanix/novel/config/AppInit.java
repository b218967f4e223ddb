/*
 * Class loading creates a VersionedLiveData and calls com.Nc.G.b once.
 */
package com.milanix.novel.config;

import com.alvovia.VersionedLiveData;

public final class AppInit {
    public static com.fd.I httpClient;

    static {
        new VersionedLiveData();
        com.Nc.G.b();
    }
}
