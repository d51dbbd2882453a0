package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;
import com.brasanix.lib.android.R;

/**
 * Applies a follow result by setting the followed flag and the icon and label together.
 */
final class FollowResultRunnable implements Runnable {

    private final String result;

    FollowResultRunnable(FollowRequestThread followRequestThread, String result) {
        this.owner = followRequestThread;

        this.result = result;
    }

    @Override
    public final void run() {
        int resultTip;
        if (result != null && result.equals("rs_succ")) {
            // Sets the opposite of the flag the request was sent for, so overlapping requests
            // leave it in step with the server.
            if (owner.followed){
                owner.owner.item.setFollowed(false);
                resultTip = R.string.mc_lib_disfollow_succ;
                owner.owner.image.setBackgroundResource(R.drawable.mc_lib_friends_popup_button2);
                owner.owner.label.setText(R.string.mc_lib_follow);
            }
            else {
                owner.owner.item.setFollowed(true);
                resultTip = R.string.mc_lib_follow_succ;
                owner.owner.image.setBackgroundResource(R.drawable.mc_lib_friends_popup_button3);
                owner.owner.label.setText(R.string.mc_lib_cancel_follow);

            }
            Toast.makeText(owner.owner.owner.activity, resultTip,  Toast.LENGTH_SHORT).show();
        }
        else {
            // A null or non-"rs_succ" result keeps the current state and shows a failure toast.
            Toast.makeText(owner.owner.owner.activity, R.string.mc_lib_connection_fail,  Toast.LENGTH_SHORT).show();
        }
    }

    final FollowRequestThread owner;
}
