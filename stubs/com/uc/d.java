package com.uc;

/** Declaration: kotlin-reflect's DeserializedPackageFragment under its minified name; z is its class data finder (merged library code; no app job runs it). */
public class d implements com.Ib.H {
    public com.tc.i z;
}
