/*
 * Client class paired with the "ClientTelemetry.API" descriptor j; the constructor passes context,
 * api and both listeners unchanged to g.
 */
package com.Y7;

import android.content.Context;

import com.Qc.z;
import com.S7.d;
import com.S7.f;
import com.S7.g;

public final class b_2 extends g {
    public static final z j = new z("ClientTelemetry.API", new com.I7.g(5), new d());

    public b_2(Context context, z api, com.S7.b_2 connectionCallbacks, f connectionFailedListener) {
        super(context, api, connectionCallbacks, connectionFailedListener);
    }
}
