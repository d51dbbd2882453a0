/*
 * Click handler that selects request mode 100, queues message 5, then posts
 * BackgroundSwitchRunnable; ModeClickListener later reads that mode to choose between the profile
 * update and the account update.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class BackgroundSwitchClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        activity.defaultRequest = 100;
        activity.uiHandler.sendEmptyMessage(5);
        activity.uiHandler.post(new BackgroundSwitchRunnable(this));
    }

    BackgroundSwitchClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    final MCLibUserSettingActivity activity;
}
