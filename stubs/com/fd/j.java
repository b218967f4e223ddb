package com.fd;

import java.io.IOException;

/** Declaration: okhttp's Callback under its minified name (j = onFailure, f = onResponse; merged library code; no app job runs it). */
public interface j {
    void j(com.kd.i call, IOException e);

    void f(com.kd.i call, O response);
}
