package com.fd;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Shim: okhttp's OkHttpClient.Builder (final, so held as {@link #builder}) under its minified
 * name. x, y, z are the connect, read and write timeouts in milliseconds, f is
 * retryOnConnectionFailure, d the interceptors; {@link I} applies them when it builds the client.
 */
public class H {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public int x;
    public int y;
    public int z;
    public boolean f = true;
    public final ArrayList<Interceptor> d = (ArrayList<Interceptor>) builder.interceptors();

    public H b(Proxy proxy) {
        builder.proxy(proxy);
        return this;
    }

    public H a(Dns dns) {
        builder.dns(dns);
        return this;
    }

    final OkHttpClient.Builder applied() {
        if (x > 0) builder.connectTimeout(x, TimeUnit.MILLISECONDS);
        if (y > 0) builder.readTimeout(y, TimeUnit.MILLISECONDS);
        if (z > 0) builder.writeTimeout(z, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(f);
        return builder;
    }
}
