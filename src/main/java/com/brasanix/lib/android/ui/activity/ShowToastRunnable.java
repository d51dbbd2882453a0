/*
 * Shows the string resource resId as a long-duration toast in the user setting activity each time
 * run is called; the resource id is fixed when the runnable is built.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
    final MCLibUserSettingActivity activity;
    private final int resId;

    ShowToastRunnable(MCLibUserSettingActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    public final void run() {
        Toast.makeText(this.activity, this.resId, Toast.LENGTH_LONG).show();
    }
}
