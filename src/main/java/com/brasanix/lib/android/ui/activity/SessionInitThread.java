/*
 * Background thread that fetches the viewed user's home data when the activity has none yet, then
 * reports through uiHandler. Message 3 is sent whether or not the fetch returned data. Only when
 * userInfo is present does it set listType to 1 and then send messages 10, 6 and 8, in that order.
 * An exception is printed and stops any further messages.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

final class SessionInitThread extends Thread {
    SessionInitThread(MCLibUserHomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            if(activity.userInfo == null) {
                final ConfigStore api = new UserServiceImpl(activity);
                activity.userInfo = api.getHisHome(activity.ownUserId, activity.targetUserId);
            }
            activity.uiHandler.sendEmptyMessage(3);
            if(activity.userInfo != null) {
                activity.listType = 1;
                activity.uiHandler.sendEmptyMessage(10);
                activity.uiHandler.sendEmptyMessage(6);
                activity.uiHandler.sendEmptyMessage(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final MCLibUserHomeActivity activity;
}
