/*
 * Carries out user-home UI updates on the handler's looper thread, chosen by msg.what. Codes 1 and
 * 5 give msg.obj to showListData and 2 gives it to updateListData. Code 3 calls refresh2 and 4
 * calls notifyDataChanged. Codes 7 and 6 hide and show the scroll view, 8 binds user info, and 9
 * and 10 show and hide the list view; unlisted codes are ignored. The State click listeners send 7
 * before reloading.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

final class UserHomeHandler extends Handler {

    final MCLibUserHomeActivity activity;


    UserHomeHandler(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MCLibUserHomeActivity.showListData(this.activity, msg.obj);
        } else if (msg.what == 5) {
            MCLibUserHomeActivity.showListData(this.activity, msg.obj);
        } else if (msg.what == 2) {
            MCLibUserHomeActivity.updateListData(this.activity, msg.obj);
        } else if (msg.what == 3) {
            this.activity.refresh2();
        } else if (msg.what == 4) {
            this.activity.notifyDataChanged();
        } else if (msg.what == 7) {
            MCLibUserHomeActivity.hideScrollView(this.activity);
        } else if (msg.what == 6) {
            MCLibUserHomeActivity.showScrollView(this.activity);
        } else if (msg.what == 8) {
            MCLibUserHomeActivity.bindUserInfo(this.activity);
        } else if (msg.what == 9) {
            MCLibUserHomeActivity.showListView(this.activity);
        } else if (msg.what == 10) {
            MCLibUserHomeActivity.hideListView(this.activity);
        }
    }
}
