package com.fd;

import okhttp3.Dns;

/** Shim: okhttp's Dns under its minified name; m_2 is Dns.SYSTEM. */
public interface s extends Dns {
    s m_2 = Dns.SYSTEM::lookup;
}
