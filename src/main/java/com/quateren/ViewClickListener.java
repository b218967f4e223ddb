/*
 * Forwards a click to the wrapped Function1, passing the clicked view; both modes invoke it the
 * same way.
 */
package com.quateren;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.ixleza.CallbackSet;
import com.c.ui.state.SimpleStateView;
import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;

    public ViewClickListener(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Function1 callback = this.callback;
        switch (mode) {
            case 0:
                // Reading this non-constant static field makes sure SimpleStateView is initialized
                // before the callback runs.
                CallbackSet callbacks = SimpleStateView.CALLBACKS;
                callback.invoke(view);
                return;
            default:
                // Only non-zero modes check for null first, so a null callback fails here naming
                // $tmp0. In mode 0 it fails later, on invoke.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
        }
    }
}
