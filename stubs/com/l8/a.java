package com.l8;

import android.os.IBinder;
import android.os.IInterface;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public class a implements IInterface {
    public final IBinder m;
    public final String n_2;

    public a(IBinder binder, String descriptor, int code) {
        m = binder;
        n_2 = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return m;
    }
}
