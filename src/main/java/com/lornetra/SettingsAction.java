/*
 * Runs one of four no-argument settings actions for a SettingsActivity, chosen by the kind given
 * at construction, and returns either a dialog from the activity or Unit.INSTANCE. Kind 1 shows a
 * loading dialog and hands a ClearCacheTask, together with a DialogHandler wrapping that dialog,
 * to com.Nc.G.t. SettingsClickHandler passes an instance of kind 1 to its cache-clear
 * ConfirmDialog.
 */
package com.lornetra;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.milanix.novel.main.R;
import com.milanix.novel.main.ui.SettingsActivity;
import com.handlers.DialogHandler;
import com.loading.LoadingDialog;
import com.toast.ToastHelper;

public final class SettingsAction implements Function0 {
    // Selects which settings action this instance runs.
    public final int kind;
    public final SettingsActivity activity;

    public SettingsAction(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override // Function0
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                return settingsActivity.getDohDialog();
            case 1:
                String string = settingsActivity.getString(R.string.main_toast_cache_clear);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The dialog is shown before the task is handed off, and this same instance is
                // wrapped in the DialogHandler given to ClearCacheTask.
                LoadingDialog loadingDialog = new LoadingDialog(settingsActivity, string);
                loadingDialog.show();
                DialogHandler dialogHandler = new DialogHandler(loadingDialog, 1);
                com.Nc.G.t(com.z1.V.g(settingsActivity), null, null, new ClearCacheTask(settingsActivity, dialogHandler, null), 3);
                return unit;
            case 2:
                ToastHelper.showMessage(settingsActivity, "线路检测异常");
                return unit;
            // Any kind other than 0, 1 or 2 returns the line dialog.
            default:
                return settingsActivity.getLineDialog();
        }
    }
}
