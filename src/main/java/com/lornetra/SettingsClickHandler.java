/*
 * Handles clicks and one error callback on the settings screen as a one-argument Kotlin function,
 * with the kind fixed at construction choosing the branch. Kind 0 receives an AppException and
 * toasts its message. The other kinds receive the clicked View and check that it is non-null. They
 * then open the cache-clear confirmation, start the update check, or show the line dialog or the
 * getDohDialog dialog. Every branch returns Unit.INSTANCE.
 */
package com.lornetra;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.milanix.novel.main.R;
import com.milanix.novel.main.ui.SettingsActivity;
import com.milanix.novel.config.AppUtils;
import com.dialog.ConfirmDialog;
import com.errors.AppException;
import com.toast.ToastHelper;

public final class SettingsClickHandler implements Function1 {
    // Selects which settings click this instance handles.
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickHandler(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        SettingsActivity settingsActivity = this.activity;
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The cast assumes kind 0 is only wired to an error callback. Any other argument
                // type throws ClassCastException, and null fails the check below.
                AppException error = (AppException) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ToastHelper.showMessage(settingsActivity, error.getMessage());
                return unit;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The cache is not cleared here. The dialog gets a SettingsAction of kind 1, which
                // shows a loading dialog and starts ClearCacheTask. The title comes from getString
                // and the tip from AppUtils.getText.
                ConfirmDialog actionDialog = new ConfirmDialog(settingsActivity, settingsActivity.getString(R.string.main_toast_cache_clear_title), AppUtils.getText(settingsActivity, R.string.main_toast_cache_clear_tip), null, null, null, null, new SettingsAction(settingsActivity, 1), 248);
                actionDialog.show();
                return unit;
            case 2:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                settingsActivity.startUpdateCheck();
                return unit;
            case 3:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                settingsActivity.getLineDialog().showDialog();
                return unit;
            // Kind 4 and any unlisted kind open the dialog from getDohDialog.
            default:
                View view4 = (View) obj;
                Intrinsics.checkNotNullParameter(view4, "it");
                settingsActivity.getDohDialog().showDialog();
                return unit;
        }
    }
}
