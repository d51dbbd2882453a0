package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;

/**
 * Toast shown when a follow request starts.
 */
final class FollowStartToast implements Runnable {

    FollowStartToast(FollowRequestThread followRequestThread) {
        this.owner = followRequestThread;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.owner.owner.activity, 2131230935, Toast.LENGTH_SHORT).show();
    }
    final FollowRequestThread owner;
}
