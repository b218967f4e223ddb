/*
 * Click handler for ConfirmDialog buttons. Mode 0 runs the dialog's primaryAction, and every other
 * mode runs secondaryAction. Either way it then dismisses the dialog and returns Unit.
 */
package com.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogActionListener implements Function1 {
    public final int mode;
    public final ConfirmDialog dialog;

    public DialogActionListener(ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // A non-View argument throws ClassCastException. A null argument gets past the cast and is
        // then rejected by the not-null check.
        View view = (View) obj;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                ConfirmDialog dialog = this.dialog;
                // The action runs before dismiss, so it still sees the dialog open.
                dialog.primaryAction.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                ConfirmDialog dialog = this.dialog;
                dialog.secondaryAction.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
