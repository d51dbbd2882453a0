/*
 * Background thread that blocks one user for the signed-in user. It posts a 'request sent' toast,
 * calls the user service synchronously, then posts the result runnable. Both posts go through the
 * adapter's handler, so toasts and view changes run on the handler's thread, not this one.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;

final class ConfirmRequestThread extends Thread {

    private final UserProfile item;
    private final ImageView image;
    private final TextView label;

    ConfirmRequestThread(ConfirmClickListener confirmClickListener, UserProfile item, TextView label, ImageView image) {
        this.owner = confirmClickListener;

        this.item = item;
        this.label = label;
        this.image = image;
    }

    @Override
    public final void run() {
        owner.owner.handler.post(new ConfirmStartToast(this));
        UserService userService = new UserServiceImpl(owner.owner.activity);

        // A null or non-"rs_succ" result is later shown as a connection failure.
        String result = userService.blockUser(userService.getUserId(), item.getUserId());
        owner.owner.handler.post(new ConfirmResultRunnable(this, result, item, label, image));
    }

    final ConfirmClickListener owner;
}
