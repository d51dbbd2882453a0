/*
 * Restarts the bundle list at a page. It sends message 5 with an empty list, which
 * UserBundleHandler passes to showItems, then starts UserPageLoadThread for that page.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;

final class BundleRefreshListener implements StateListener {

    final MCLibUserBundleActivity activity;


    BundleRefreshListener(MCLibUserBundleActivity userBundleActivity) {
        this.activity = userBundleActivity;
    }

    @Override
    public final void onStateChanged(int pageIndex, boolean flag) {
        Message message = activity.handler.obtainMessage(5, new ArrayList());
        activity.handler.sendMessage(message);
        new UserPageLoadThread(this, pageIndex).start();
    }
}
