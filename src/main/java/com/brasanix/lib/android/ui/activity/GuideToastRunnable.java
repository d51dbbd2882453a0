/*
 * Shows the string resource messageResId as a long toast on the guide basic screen; as a Runnable,
 * it can be posted to the UI thread from a worker thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

final class GuideToastRunnable implements Runnable {
    final MCLibGuideBasicActivity owner;
    private final int messageResId;

    GuideToastRunnable(MCLibGuideBasicActivity activity, int i) {
        owner = activity;
        messageResId = i;
    }

    @Override
    public final void run() {
        Toast toast = Toast.makeText(owner, messageResId, Toast.LENGTH_LONG);
        toast.show();
    }
}
