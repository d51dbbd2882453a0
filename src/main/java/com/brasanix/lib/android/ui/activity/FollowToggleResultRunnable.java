/*
 * Applies a follow or unfollow reply on the UI thread. It flips userInfo's followed flag and sets
 * favoriteStateText and addFriendButton to match the new state.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.widget.Toast;
import com.brasanix.lib.android.R;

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
        // On rs_succ the flag, read again here, decides the direction. FollowToggleThread read the
        // same flag to choose deleteFocus or addFocus. Example: followed true means the unfollow
        // went through, so the flag becomes false and the follow label and drawable return.
        if ((this.result != null) && (this.result.equals("rs_succ"))) {
            int messageId;
            if (this.thread.listener.activity.userInfo.isFollowed()) {
                this.thread.listener.activity.userInfo.setFollowed(false);
                messageId = R.string.mc_lib_disfollow_succ;
                this.thread.listener.activity.favoriteStateText.setText(R.string.mc_lib_follow);
                this.thread.listener.activity.addFriendButton.setBackgroundResource(R.drawable.mc_lib_button_follow);
            } else {
                this.thread.listener.activity.userInfo.setFollowed(true);
                messageId = R.string.mc_lib_follow_succ;
                this.thread.listener.activity.favoriteStateText.setText(R.string.mc_lib_cancel_follow);
                this.thread.listener.activity.addFriendButton.setBackgroundResource(R.drawable.mc_lib_button_disfollow);
            }

            Toast.makeText(this.thread.listener.activity, messageId, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.listener.activity, R.string.mc_lib_connection_fail, Toast.LENGTH_SHORT).show();
        }

        // The view passed in is the one disabled on click. It is re-enabled on success and failure
        // alike.
        this.view.setEnabled(true);
    }
}
