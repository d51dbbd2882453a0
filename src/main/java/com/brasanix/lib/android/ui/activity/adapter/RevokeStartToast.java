package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;

/**
 * Toast shown when an unblock request starts.
 */
final class RevokeStartToast implements Runnable {

    RevokeStartToast(RevokeRequestThread revokeRequestThread) {
        this.owner = revokeRequestThread;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.owner.activity, 2131230935, Toast.LENGTH_SHORT).show();
    }

    final RevokeRequestThread owner;
}
