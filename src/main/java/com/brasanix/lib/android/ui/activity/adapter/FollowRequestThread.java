package com.brasanix.lib.android.ui.activity.adapter;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;

/**
 * Follows or unfollows off the UI thread, depending on the current followed flag.
 */
final class FollowRequestThread extends Thread {
    FollowRequestThread(FollowClickListener followClickListener) {
        this.owner = followClickListener;
    }

    @Override
    public final void run() {
        owner.owner.handler.post(new FollowStartToast(this));
        UserService userService = new UserServiceImpl(owner.owner.activity);
        String status;
        // The flag is read here, on the background thread, and kept with the request, so that
        // FollowResultRunnable sets the state that this request asked for.
        followed = owner.item.isFollowed();
        if (followed) {
            status = userService.deleteFocus(userService.getUserId(), owner.item.getUserId());
        }
        else {
            status = userService.addFocus(userService.getUserId(), owner.item.getUserId());
        }
        owner.owner.handler.post(new FollowResultRunnable(this, status));
    }
    final FollowClickListener owner;
    boolean followed;

}
