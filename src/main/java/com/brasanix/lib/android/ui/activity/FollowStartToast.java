/*
 * FollowToggleThread posts this to uiHandler before it calls the follow service, so the
 * send-request toast shows on the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class FollowStartToast implements Runnable {
    final FollowToggleThread thread;

    FollowStartToast(FollowToggleThread followToggleClickListener) {
        this.thread = followToggleClickListener;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.listener.activity, R.string.mc_lib_send_request, Toast.LENGTH_SHORT).show();
    }
}
