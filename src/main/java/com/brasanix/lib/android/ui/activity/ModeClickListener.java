/*
 * Starts the update that the current mode selects: defaultRequest 100, set by
 * BackgroundSwitchClickListener, starts the profile update, and 101, set by
 * AltBackgroundClickListener, starts the account update; any other value does nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ModeClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        if(activity.defaultRequest == 100)
            MCLibUserSettingActivity.startProfileUpdate(activity);
        else
        if(activity.defaultRequest == 101)
            MCLibUserSettingActivity.startAccountUpdate(activity);
    }

    ModeClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
