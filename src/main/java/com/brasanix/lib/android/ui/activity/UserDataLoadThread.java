/*
 * Loads the signed-in user's profile off the UI thread when the settings activity has none, caches
 * several of its fields in the config store, then queues UI updates. Messages 2, 5 and 1 are sent
 * in that order; SettingHandler maps them to refresh2, the form layout and binding the user info.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

final class UserDataLoadThread extends Thread {
    public final void run() {
        try {
            if (activity.userInfo == null) {
                final ConfigStore api = new UserServiceImpl(activity);
                activity.userInfo = api.getUserProfile(api.getUserId());
                // Fields are cached only for a profile with a positive user id.
                if (activity.userInfo != null && activity.userInfo.getUserId() > 0) {
                    final ConfigStore api1 = new UserServiceImpl(activity);
                    api1.setCurrentName(activity.userInfo.getIcon());
                    api1.setLoginName(activity.userInfo.getNickName());
                    api1.setDefaultName(activity.userInfo.getEmail());
                    api1.setSignature(activity.userInfo.getProvince());
                    api1.setRegisterEmail(activity.userInfo.getBirthday());
                    // The signature is expected to be a numeric string like those
                    // GenderSpinnerListener writes; a non-numeric value throws, the catch prints
                    // it, and messages 2, 5 and 1 are then not sent.
                    api1.setCurrentUid(Integer.parseInt(activity.userInfo.getSignature()));
                }
            }
            activity.uiHandler.sendEmptyMessage(2);
            activity.uiHandler.sendEmptyMessage(5);
            activity.uiHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    UserDataLoadThread(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    final MCLibUserSettingActivity activity;
}
