package com.l6;

/** Shim: a Glide cache type under its minified name. */
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class g {
    public final MessageDigest c;

    public g() {
        try {
            c = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
