/*
 * Click handler that selects request mode 101, queues message 4, then posts AltBackgroundRunnable,
 * so the background swap runs after that message on the same handler queue.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class AltBackgroundClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        activity.defaultRequest = 101;
        activity.uiHandler.sendEmptyMessage(4);
        activity.uiHandler.post(new AltBackgroundRunnable(this));
    }

    AltBackgroundClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    final MCLibUserSettingActivity activity;
}
