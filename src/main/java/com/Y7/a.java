/*
 * Wraps an IBinder with an interface descriptor and code by handing all three unchanged to
 * com.l8.a.
 */
package com.Y7;

import android.os.IBinder;

public final class a extends com.l8.a {
    public a(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
