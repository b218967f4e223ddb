/*
 * Reacts to the settings screen's toggle switches, with the index fixed at construction choosing
 * which setting a switch controls. Each branch first shows a toast with the setting's title and
 * new state, then updates the setting and logs the change. For the play, movie-coin and bzPlayer
 * options, the AppSettings field and the matching SettingsStore delegate are written only when the
 * new state differs from the current field. A repeated event with the same state therefore skips
 * both writes. The two other coin options go through AppSettings setters instead.
 */
package com.lornetra;

import android.widget.CompoundButton;

import com.milanix.novel.main.R;
import com.milanix.novel.main.ui.SettingsActivity;
import com.milanix.novel.config.AppUtils;
import com.settings.AppSettings;
import com.settings.SettingsStore;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which setting this switch controls.
    public final int index;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.index) {
            case 0:
                settingsActivity.showSettingToast(R.string.main_title_auto_play, isChecked);
                // Because the in-memory field is checked first, the field and the stored value
                // change together. If the field already equals isChecked, neither is touched.
                if (AppSettings.autoPlay != isChecked) {
                    AppSettings.autoPlay = isChecked;
                    SettingsStore store = SettingsStore.INSTANCE;
                    // Each delegate is paired with a fixed slot of SettingsStore.properties: 5
                    // here, 6 for loop play, 7 for mute, 11 for movie coins and 4 in the default
                    // branch. That slot is passed to setValue along with the store instance.
                    com.zb.v property = SettingsStore.properties[5];
                    SettingsStore.autoPlayDelegate.setValue(store, property, Boolean.valueOf(isChecked));
                }
                AppUtils.log("autoPlay isCheck " + isChecked);
                break;
            case 1:
                settingsActivity.showSettingToast(R.string.main_title_loop_play, isChecked);
                if (AppSettings.loopPlay != isChecked) {
                    AppSettings.loopPlay = isChecked;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[6];
                    SettingsStore.loopPlayDelegate.setValue(store, property, Boolean.valueOf(isChecked));
                }
                AppUtils.log("autoCoinTimes isCheck " + isChecked);
                break;
            case 2:
                settingsActivity.showSettingToast(R.string.main_title_mute_play, isChecked);
                if (AppSettings.mutePlay != isChecked) {
                    AppSettings.mutePlay = isChecked;
                    // Mute play also sets AppSettings.muted to the same value, but only when
                    // mutePlay actually changed.
                    AppSettings.muted = isChecked;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[7];
                    SettingsStore.mutePlayDelegate.setValue(store, property, Boolean.valueOf(isChecked));
                }
                AppUtils.log("mutePlay isCheck " + isChecked);
                break;
            case 3:
                settingsActivity.showSettingToast(R.string.main_title_auto_coin_times, isChecked);
                // This option has no inline comparison or store write. It goes entirely through
                // AppSettings.setAutoCoinTimes, and case 4 does the same with setAutoCoinComic.
                AppSettings.setAutoCoinTimes(isChecked);
                AppUtils.log("autoCoinTimes isCheck " + isChecked);
                break;
            case 4:
                settingsActivity.showSettingToast(R.string.main_title_auto_coin_comic, isChecked);
                AppSettings.setAutoCoinComic(isChecked);
                AppUtils.log("autoCoinComic isCheck " + isChecked);
                break;
            case 5:
                settingsActivity.showSettingToast(R.string.main_title_auto_coin_movie, isChecked);
                if (AppSettings.autoCoinMovie != isChecked) {
                    AppSettings.autoCoinMovie = isChecked;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[11];
                    SettingsStore.autoCoinMovieDelegate.setValue(store, property, Boolean.valueOf(isChecked));
                }
                AppUtils.log("autoCoinMovie isCheck " + isChecked);
                break;
            // Index 6 and any other unlisted index control bzPlayer.
            default:
                settingsActivity.showSettingToast(R.string.main_title_bz_player, isChecked);
                if (AppSettings.bzPlayer != isChecked) {
                    AppSettings.bzPlayer = isChecked;
                    SettingsStore store = SettingsStore.INSTANCE;
                    com.zb.v property = SettingsStore.properties[4];
                    SettingsStore.bzPlayerDelegate.setValue(store, property, Boolean.valueOf(isChecked));
                }
                AppUtils.log("bPlay isCheck " + isChecked);
                break;
        }
    }
}
