package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Clears the blocked flag only when the result is "rs_succ".
 */
final class RequestResultRunnable implements Runnable {

    final RequestActionThread thread;

    private final String result;


    RequestResultRunnable(RequestActionThread requestActionThread, String result) {
        this.thread = requestActionThread;
        this.result = result;
    }


    @Override
    public final void run() {
        if ((this.result != null) && (this.result.equals("rs_succ"))) {
            this.thread.activity.userInfo.setBlocked(false);
            this.thread.activity.statusText.setText(2131230922);
            this.thread.activity.followButton.setBackgroundResource(2130837558);
            Toast.makeText(this.thread.activity, 2131230939, 0).show();
        } else {
            Toast.makeText(this.thread.activity, 2131230782, 0).show();
        }

        // Re-enabled on every path.
        this.thread.activity.followButton.setEnabled(true);
    }
}
