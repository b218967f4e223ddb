package com.g6;

/** Shim: a Glide cache type under its minified name. */
import java.security.MessageDigest;

public interface g {
    void b(MessageDigest digest);
}
