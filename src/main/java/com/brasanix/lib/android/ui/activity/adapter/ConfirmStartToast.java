package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;

/**
 * Toast shown when a block request starts.
 */
final class ConfirmStartToast implements Runnable {

    ConfirmStartToast(ConfirmRequestThread confirmRequestThread) {
        this.owner = confirmRequestThread;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.owner.owner.activity, 2131230935, Toast.LENGTH_SHORT).show();
    }
    final ConfirmRequestThread owner;
}
