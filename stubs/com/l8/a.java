package com.l8;

import android.os.IBinder;
import android.os.IInterface;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public class a implements IInterface {
    private final IBinder binder;

    public a(IBinder binder, String descriptor, int code) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
