package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Dispatches UI messages 1 to 5 on the handler's thread; any other what value is ignored.
 */
final class SettingHandler extends Handler {
    public final void handleMessage(Message message) {
        if(message.what == 1) {
            MCLibUserSettingActivity.access$400(activity);
        } else if(message.what == 2) {
            activity.showUserInfo();
        } else if(message.what == 3) {
            activity.hideLoading();
        } else if(message.what == 4) {
            MCLibUserSettingActivity.access$900(activity);
        } else if(message.what == 5) {
            MCLibUserSettingActivity.access$1100(activity);
        }
    }

    SettingHandler(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
