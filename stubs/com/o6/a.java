package com.o6;

/** Declaration: a Glide model loader under its minified name (merged library code; no app job runs it). */
public class a implements com.n6.p {
    public a(com.fd.o holder) {}
}
