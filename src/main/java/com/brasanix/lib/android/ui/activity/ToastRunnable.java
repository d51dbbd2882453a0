package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Shows a string resource as a toast; duration 1 is LENGTH_LONG.
 */
final class ToastRunnable implements Runnable {
    public final void run() {
        Toast.makeText(activity, messageRes, 1).show();
    }

    ToastRunnable(MCLibUserSettingActivity activity, int i) {
        this.activity = activity;
        messageRes = i;
    }

    final MCLibUserSettingActivity activity;
    private final int messageRes;
}
