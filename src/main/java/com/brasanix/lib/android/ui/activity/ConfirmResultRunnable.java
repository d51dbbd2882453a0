package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Marks the user blocked only when the result is "rs_succ".
 */
final class ConfirmResultRunnable implements Runnable {

    final ConfirmActionThread thread;

    private final String result;


    ConfirmResultRunnable(ConfirmActionThread confirmActionThread, String result) {
        this.thread = confirmActionThread;
        this.result = result;
    }

    @Override
    public final void run() {
        if ((result != null) && (result.equals("rs_succ"))) {
            thread.listener.activity.userInfo.setBlocked(true);
            thread.listener.activity.statusText.setText(2131230923);
            thread.listener.activity.followButton.setBackgroundResource(2130837586);
            Toast.makeText(this.thread.listener.activity, 2131230938, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.listener.activity, 2131230782, Toast.LENGTH_SHORT).show();
        }
        // Re-enabled on both success and failure.
        this.thread.listener.activity.followButton.setEnabled(true);
    }
}
