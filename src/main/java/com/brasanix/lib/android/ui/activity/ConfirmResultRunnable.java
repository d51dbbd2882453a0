/*
 * Applies the addBlack reply on the UI thread, reaching the activity through the thread and its
 * dialog listener.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class ConfirmResultRunnable implements Runnable {

    final ConfirmActionThread thread;

    private final String result;


    ConfirmResultRunnable(ConfirmActionThread confirmActionThread, String result) {
        this.thread = confirmActionThread;
        this.result = result;
    }

    @Override
    public final void run() {
        // Only the exact string rs_succ counts as success. Null or any other reply leaves userInfo
        // unchanged and shows the connection failure toast.
        if ((result != null) && (result.equals("rs_succ"))) {
            thread.listener.activity.userInfo.setBlocked(true);
            thread.listener.activity.statusText.setText(R.string.mc_lib_unblock);
            thread.listener.activity.followButton.setBackgroundResource(R.drawable.mc_lib_button_unblock);
            Toast.makeText(this.thread.listener.activity, R.string.mc_lib_block_succ, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.listener.activity, R.string.mc_lib_connection_fail, Toast.LENGTH_SHORT).show();
        }
        // followButton is re-enabled on both paths, ending the disabled state set by
        // FriendActionClickListener on click.
        this.thread.listener.activity.followButton.setEnabled(true);
    }
}
