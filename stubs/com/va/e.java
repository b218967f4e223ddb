package com.va;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for an unidentified dialog library's loading-dialog builder (c = with, m = create). */
public final class e {
    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    public static e c(Context context) {
        return new e(context);
    }

    public Dialog m() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
