/*
 * Runs the addBlack request off the UI thread. It posts a start toast, calls addBlack with the
 * current user's id and then the shown user's id, and posts ConfirmResultRunnable with the
 * returned string through uiHandler.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

final class ConfirmActionThread extends Thread {

    final ConfirmDialogClickListener listener;


    ConfirmActionThread(ConfirmDialogClickListener confirmDialogClickListener) {
        this.listener = confirmDialogClickListener;
    }

    @Override
    public final void run() {
        this.listener.activity.uiHandler.post(new ConfirmStartToast(this));
        ConfigStore configStore = new UserServiceImpl(this.listener.activity);
        String result = null;
        result = configStore.addBlack(configStore.getUserId(), this.listener.activity.userInfo.getUserId());
        this.listener.activity.uiHandler.post(new ConfirmResultRunnable(this, result));
    }
}
