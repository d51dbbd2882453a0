/*
 * Writes every toggle of the checkbox straight to the config store's auto-login flag, so the
 * stored value follows the last checked state without a separate save step.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.CompoundButton;

import com.brasanix.android.api2.ConfigStore;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean checked) {
        api.setAutoLogin(checked);
    }

    CheckedChangeListener(MCLibUserSettingActivity activity, ConfigStore api) {
        this.activity = activity;
        this.api = api;
    }

    private final MCLibUserSettingActivity activity;
    private final ConfigStore api;
}
