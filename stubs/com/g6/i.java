package com.g6;

/** Declaration: Glide's Option.CacheKeyUpdater under its minified name; i = update (merged library code). */
public interface i {
    void i(byte[] keyBytes, Object value, java.security.MessageDigest messageDigest);
}
