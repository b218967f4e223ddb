package com.dialog;

import android.view.View;

import com.cb.H;
import com.rb.k;

/**
 * Mode 0 runs the dialog's primary action, and any other mode runs its secondary one.
 */
public final class DialogActionListener implements k {
    public final int mode;
    public final ConfirmDialog dialog;

    public DialogActionListener(ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        View view = (View) obj;
        switch (mode) {
            case 0: {
                com.sb.k.e("it", view);
                ConfirmDialog dialog = this.dialog;
                ((com.rb.a) dialog.primaryAction).invoke();
                // Dismissal follows the action, so an action that throws leaves the dialog open.
                dialog.dismiss();
                return H.a;
            }
            default: {
                com.sb.k.e("it", view);
                ConfirmDialog dialog = this.dialog;
                ((com.rb.a) dialog.secondaryAction).invoke();
                dialog.dismiss();
                return H.a;
            }
        }
    }
}
