package com.T7;

/** Declaration: Play services' RemoteCall under its minified name (merged library code; no app job runs it). */
public interface j {
    void accept(Object client, Object taskSource);
}
