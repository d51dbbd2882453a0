/*
 * Runs the deleteBlack request off the UI thread. It posts RequestStartToast, calls deleteBlack
 * with the current user's id and then the shown user's id, and posts RequestResultRunnable with
 * the reply through uiHandler.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

final class RequestActionThread extends Thread {

    final MCLibUserHomeActivity activity;


    RequestActionThread(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public final void run() {
        this.activity.uiHandler.post(new RequestStartToast(this));
        ConfigStore configStore = new UserServiceImpl(this.activity);
        String result = null;
        result = configStore.deleteBlack(configStore.getUserId(), this.activity.userInfo.getUserId());
        this.activity.uiHandler.post(new RequestResultRunnable(this, result));
    }
}
