/*
 * Sends a follow or unfollow request off the UI thread and reports back through uiHandler. A start
 * toast goes first, then FollowToggleResultRunnable carrying the service's reply and the clicked
 * view.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

final class FollowToggleThread extends Thread {

    private final View view;

    final FollowToggleClickListener listener;


    FollowToggleThread(FollowToggleClickListener userHomeActivity, View view) {
        this.listener = userHomeActivity;
        this.view = view;
    }

    @Override
    public final void run() {
        this.listener.activity.uiHandler.post(new FollowStartToast(this));
        ConfigStore configStore = new UserServiceImpl(this.listener.activity);
        String result = null;
        // The current followed flag picks the call: a followed user gets deleteFocus, otherwise
        // addFocus. Both calls take the current user's id first and the shown user's id second.
        if (this.listener.activity.userInfo.isFollowed()) {
            result = configStore.deleteFocus(configStore.getUserId(), this.listener.activity.userInfo.getUserId());
        } else {
            result = configStore.addFocus(configStore.getUserId(), this.listener.activity.userInfo.getUserId());
        }

        this.listener.activity.uiHandler.post(new FollowToggleResultRunnable(this, result, this.view));
    }
}
