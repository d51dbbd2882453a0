/*
 * Runs bundle-list updates on the handler's looper thread by msg.what. Codes 1 and 5 pass msg.obj
 * to showItems and 2 passes it to refreshItems. Code 3 calls refresh2 and 4 calls
 * notifyDataChanged; any other code is ignored. Worker threads such as UserPageLoadThread and
 * BundleListLoadThread send these codes.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

final class UserBundleHandler extends Handler {

    final MCLibUserBundleActivity activity;

    UserBundleHandler(MCLibUserBundleActivity userBundleActivity) {
        this.activity = userBundleActivity;
    }


    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MCLibUserBundleActivity.showItems(activity, msg.obj);
        } else if (msg.what == 5) {
            MCLibUserBundleActivity.showItems(activity, msg.obj);
        } else if (msg.what == 2) {
            MCLibUserBundleActivity.refreshItems(activity, msg.obj);
        } else if (msg.what == 3) {
            activity.refresh2();
        } else if (msg.what == 4) {
            activity.notifyDataChanged();
        }
    }
}
