package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Applies the follow toggle result on the UI thread.
 */
final class FollowToggleResultRunnable implements Runnable {

    final FollowToggleThread thread;

    private final View view;

    private final String result;


    FollowToggleResultRunnable(FollowToggleThread followToggleThread, String result, View view) {
        this.thread = followToggleThread;
        this.result = result;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only "rs_succ" counts as success; anything else leaves the state unchanged.
        if ((this.result != null) && (this.result.equals("rs_succ"))) {
            int messageId;
            if (this.thread.listener.activity.userInfo.isFollowed()) {
                this.thread.listener.activity.userInfo.setFollowed(false);
                messageId = 2131230937;
                this.thread.listener.activity.favoriteStateText.setText(2131230920);
                this.thread.listener.activity.addFriendButton.setBackgroundResource(2130837569);
            } else {
                this.thread.listener.activity.userInfo.setFollowed(true);
                messageId = 2131230936;
                this.thread.listener.activity.favoriteStateText.setText(2131230921);
                this.thread.listener.activity.addFriendButton.setBackgroundResource(2130837566);
            }

            Toast.makeText(this.thread.listener.activity, messageId, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.listener.activity, 2131230782, Toast.LENGTH_SHORT).show();
        }

        // Always re-enables the button, whatever the result.
        this.view.setEnabled(true);
    }
}
