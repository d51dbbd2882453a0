/*
 * Applies the deleteBlack reply to the user-home screen on the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class RequestResultRunnable implements Runnable {

    final RequestActionThread thread;

    private final String result;


    RequestResultRunnable(RequestActionThread requestActionThread, String result) {
        this.thread = requestActionThread;
        this.result = result;
    }


    @Override
    public final void run() {
        // Only rs_succ counts as success. It clears userInfo's blocked flag and switches
        // statusText and followButton to the block label and drawable. Any other reply, including
        // null, shows the connection failure toast.
        if ((this.result != null) && (this.result.equals("rs_succ"))) {
            this.thread.activity.userInfo.setBlocked(false);
            this.thread.activity.statusText.setText(R.string.mc_lib_block);
            this.thread.activity.followButton.setBackgroundResource(R.drawable.mc_lib_button_block);
            Toast.makeText(this.thread.activity, R.string.mc_lib_unblock_succ, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.activity, R.string.mc_lib_connection_fail, Toast.LENGTH_SHORT).show();
        }

        // followButton is re-enabled whatever the reply, undoing the disable done on click.
        this.thread.activity.followButton.setEnabled(true);
    }
}
