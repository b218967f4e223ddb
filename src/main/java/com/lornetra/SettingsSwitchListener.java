package com.lornetra;

import android.widget.CompoundButton;

import com.milanix.novel.main.R;
import com.milanix.novel.main.ui.SettingsActivity;
import com.milanix.novel.config.AppUtils;
import com.settings.AppSettings;
import com.settings.SettingsStore;

/**
 * Each case shows the toast on every change, then writes only when the value differs from
 * AppSettings.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which setting this switch controls.
    public final int index;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.index) {
            case 0:
                settingsActivity.showSettingToast(R.string.main_title_auto_play, z);
                // Skipping the store write when the value is unchanged avoids persisting the same
                // value again.
                if (AppSettings.autoPlay != z) {
                    AppSettings.autoPlay = z;
                    SettingsStore store = SettingsStore.INSTANCE;
                    // The properties index must belong to the delegate that is written. Here index
                    // 5 is paired with autoPlayDelegate.
                    com.zb.v property = SettingsStore.properties[5];
                    SettingsStore.autoPlayDelegate.setValue(store, property, Boolean.valueOf(z));
                }
                AppUtils.log("autoPlay isCheck " + z);
                break;
            case 1:
                settingsActivity.showSettingToast(R.string.main_title_loop_play, z);
                if (AppSettings.loopPlay != z) {
                    AppSettings.loopPlay = z;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[6];
                    SettingsStore.loopPlayDelegate.setValue(store, property, Boolean.valueOf(z));
                }
                AppUtils.log("autoCoinTimes isCheck " + z);
                break;
            case 2:
                settingsActivity.showSettingToast(R.string.main_title_mute_play, z);
                if (AppSettings.mutePlay != z) {
                    AppSettings.mutePlay = z;
                    // Muting also sets the live muted flag, so the change applies right away and
                    // not only to the stored preference.
                    AppSettings.muted = z;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[7];
                    SettingsStore.mutePlayDelegate.setValue(store, property, Boolean.valueOf(z));
                }
                AppUtils.log("mutePlay isCheck " + z);
                break;
            case 3:
                settingsActivity.showSettingToast(R.string.main_title_auto_coin_times, z);
                // These two settings go through their setters rather than the inline
                // compare-and-store used by the other cases.
                AppSettings.setAutoCoinTimes(z);
                AppUtils.log("autoCoinTimes isCheck " + z);
                break;
            case 4:
                settingsActivity.showSettingToast(R.string.main_title_auto_coin_comic, z);
                AppSettings.setAutoCoinComic(z);
                AppUtils.log("autoCoinComic isCheck " + z);
                break;
            case 5:
                settingsActivity.showSettingToast(R.string.main_title_auto_coin_movie, z);
                if (AppSettings.autoCoinMovie != z) {
                    AppSettings.autoCoinMovie = z;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[11];
                    SettingsStore.autoCoinMovieDelegate.setValue(store, property, Boolean.valueOf(z));
                }
                AppUtils.log("autoCoinMovie isCheck " + z);
                break;
            // Every index from 6 upward lands here and controls bzPlayer, which is stored under
            // properties[4].
            default:
                settingsActivity.showSettingToast(R.string.main_title_bz_player, z);
                if (AppSettings.bzPlayer != z) {
                    AppSettings.bzPlayer = z;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[4];
                    SettingsStore.bzPlayerDelegate.setValue(store, property, Boolean.valueOf(z));
                }
                AppUtils.log("bPlay isCheck " + z);
                break;
        }
    }
}
