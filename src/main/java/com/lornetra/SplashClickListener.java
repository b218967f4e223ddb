/*
 * Routes splash-screen taps by the kind fixed at construction. Kind 0 shows the line dialog, kind
 * 1 calls navigateNext only while AdFlags.splashEnabled is true, and any other kind shows the
 * getDohDialog dialog.
 */
package com.lornetra;

import android.view.View;

import com.milanix.novel.main.ui.SplashActivity;
import com.config.AdFlags;

public final class SplashClickListener implements View.OnClickListener {
    // Selects which splash click this instance handles.
    public final int kind;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                splashActivity.getLineDialog().showDialog();
                break;
            case 1:
                // When the flag is false, the tap does nothing.
                if (AdFlags.splashEnabled) {
                    splashActivity.navigateNext();
                }
                break;
            default:
                splashActivity.getDohDialog().showDialog();
                break;
        }
    }
}
