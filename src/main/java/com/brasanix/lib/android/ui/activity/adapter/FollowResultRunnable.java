package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;

/**
 * Applies a follow result by flipping the followed flag and the icon and label together.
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
            // Flips the flag it finds now rather than the one the request was sent for, so
            // overlapping requests can leave it out of step with the server.
            if (owner.owner.item.isFollowed()){
                owner.owner.item.setFollowed(false);
                resultTip = 2131230937;
                owner.owner.image.setBackgroundResource(2130837687);
                owner.owner.label.setText(2131230920);
            }
            else {
                owner.owner.item.setFollowed(true);
                resultTip = 2131230936;
                owner.owner.image.setBackgroundResource(2130837688);
                owner.owner.label.setText(2131230921);

            }
            Toast.makeText(owner.owner.owner.activity, resultTip,  Toast.LENGTH_SHORT).show();
        }
        else {
            // A null or non-"rs_succ" result keeps the current state and shows a failure toast.
            Toast.makeText(owner.owner.owner.activity, 2131230782,  Toast.LENGTH_SHORT).show();
        }
    }

    final FollowRequestThread owner;
}
