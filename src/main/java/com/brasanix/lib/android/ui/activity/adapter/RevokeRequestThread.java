/*
 * Background thread that unblocks one user for the signed-in user. It posts a 'request sent'
 * toast, calls the user service synchronously, then posts RevokeResultRunnable with the status.
 * Toasts and row changes go through the adapter's handler, not this thread.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;

final class RevokeRequestThread extends Thread {

    private final UserProfile item;
    private final TextView label;
    private final ImageView image;

    RevokeRequestThread(UserListAdapter userListAdapter, UserProfile item,TextView label, ImageView image) {
        this.owner = userListAdapter;

        this.item = item;
        this.label = label;
        this.image = image;
    }

    @Override
    public final void run() {
        owner.handler.post(new RevokeStartToast(this));
        UserService userService = new UserServiceImpl(owner.activity);
        // The call holds this thread until the service returns; a null status is treated later as
        // a failure.
        String status = userService.unblockUser(userService.getUserId(), item.getUserId());

        this.owner.handler.post(new RevokeResultRunnable(this, status, this.item, this.label, this.image));
    }

    final UserListAdapter owner;
}
