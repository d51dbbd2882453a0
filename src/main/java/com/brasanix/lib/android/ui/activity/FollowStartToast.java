package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Tells the user that the request has started.
 */
final class FollowStartToast implements Runnable {
    final FollowToggleThread thread;

    FollowStartToast(FollowToggleThread followToggleClickListener) {
        this.thread = followToggleClickListener;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.listener.activity, 2131230935, Toast.LENGTH_SHORT).show();
    }
}
