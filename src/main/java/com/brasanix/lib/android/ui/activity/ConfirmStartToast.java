package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Shows the started toast on the UI thread.
 */
final class ConfirmStartToast implements Runnable {

    final ConfirmActionThread thread;


    ConfirmStartToast(ConfirmActionThread confirmActionThread) {
        this.thread = confirmActionThread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.listener.activity, 2131230935, Toast.LENGTH_SHORT).show();
    }
}
