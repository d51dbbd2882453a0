/*
 * Holds a string resource id and the activity as context so the toast can be posted to a handler;
 * makeText resolves the id, so messageRes must name a string resource.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Shows a string resource as a long toast.
 */
final class ToastRunnable implements Runnable {
    public final void run() {
        Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show();
    }

    ToastRunnable(MCLibUserSettingActivity activity, int i) {
        this.activity = activity;
        messageRes = i;
    }

    final MCLibUserSettingActivity activity;
    private final int messageRes;
}
