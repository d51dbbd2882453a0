/*
 * Shows the string resource messageResId as a short toast on the publish screen, while the guide
 * screens use long toasts for the same purpose.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

final class PublishToastRunnable implements Runnable {
    final MCLibPublishStatusActivity owner;
    private final int messageResId;

    PublishToastRunnable(MCLibPublishStatusActivity activity, int i) {
        owner = activity;
        messageResId = i;
    }

    @Override
    public final void run() {
        Toast toast = Toast.makeText(owner, messageResId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
