/*
 * Connects to the IClientTelemetryService over a binder. n turns the service binder into an a: it
 * reuses the local object when queryLocalInterface returns an a, and otherwise builds a new a with
 * the same descriptor. s returns that descriptor and t returns the start action string. o returns
 * the feature array com.l8.c.b, q returns an empty Bundle, e returns a fixed number and u returns
 * true.
 */
package com.Y7;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.T7.n;
import com.W7.f;
import com.google.android.gms.common.Feature;

public final class c extends com.google.android.gms.common.internal.a {
    public final f z;

    public c(Context context, Looper looper, com.H1.b_2 clientSettings, f z, n connectionCallbacks, n connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.z = z;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // When the service lives in the same process, queryLocalInterface hands back the existing
        // object, so no second wrapper is made.
        if (queryLocalInterface instanceof a) {
            return (a) queryLocalInterface;
        }
        return new a(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] o() {
        return com.l8.c.b;
    }

    @Override
    public final Bundle q() {
        // Only touches z, so a null z fails here with NullPointerException before the empty bundle
        // is returned.
        z.getClass();
        return new Bundle();
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String t() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean u() {
        return true;
    }
}
