package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public abstract class a {
    protected a(Context context, Looper looper, int serviceId, com.H1.b_2 settings, com.T7.n callbacks, com.T7.n failedListener) {}

    /** getService: the connected service's interface. */
    public final native IInterface r();

    public abstract int e();

    public abstract IInterface n(IBinder binder);

    public abstract Feature[] o();

    public abstract Bundle q();

    public abstract String s();

    public abstract String t();

    public abstract boolean u();
}
