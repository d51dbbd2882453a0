/*
 * Runnable posted by the follow request thread to show the 'request sent' toast on the handler's
 * thread, reaching the activity through the listener and adapter chain.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class FollowStartToast implements Runnable {

    FollowStartToast(FollowRequestThread followRequestThread) {
        this.owner = followRequestThread;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.owner.owner.activity, R.string.mc_lib_send_request, Toast.LENGTH_SHORT).show();
    }
    final FollowRequestThread owner;
}
