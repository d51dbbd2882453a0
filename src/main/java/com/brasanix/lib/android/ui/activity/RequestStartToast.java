package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Duration 0 is Toast.LENGTH_SHORT.
 */
final class RequestStartToast implements Runnable {

    final RequestActionThread thread;


    RequestStartToast(RequestActionThread requestActionThread) {
        this.thread = requestActionThread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.activity, 2131230935, 0).show();
    }
}
