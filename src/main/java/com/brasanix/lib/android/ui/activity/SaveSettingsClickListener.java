/*
 * Click handler whose single action is to call the activity's static showBirthdayDialog with that
 * activity.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        MCLibUserSettingActivity.showBirthdayDialog(activity);
    }

    SaveSettingsClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
