/*
 * Screensaver settings screen that acts on no switch or radio event and keeps the parent's
 * onSettingResult, so its items show the default state.
 */
package com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting;

import android.support.annotation.NonNull;

import com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.SettingItem;

public class ScreensaverSettingActivity extends EMenuExtendSettingsActivity {

    private static final String TAG = "ScreensaverSettingActivity";

    @Override
    public void handlingSettingEvents(@NonNull SettingItem item) { // NOP
    }

    @Override
    public void handlingSettingEvents(@NonNull SettingItem item, String radioKey) { // NOP
    }
}
