/*
 * Handler for the settings activity that maps each message code to one activity step: 1 binds user
 * info, 2 calls refresh2, 3 runs postUpdateSuccess, 4 shows the loading layout and 5 shows the
 * form layout. Other codes are ignored, and every step runs on the handler's looper thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

final class SettingHandler extends Handler {
    public final void handleMessage(Message message) {
        if(message.what == 1) {
            MCLibUserSettingActivity.bindUserInfo(activity);
        } else if(message.what == 2) {
            activity.refresh2();
        } else if(message.what == 3) {
            MCLibUserSettingActivity.postUpdateSuccess(activity);
        } else if(message.what == 4) {
            MCLibUserSettingActivity.showLoadingLayout(activity);
        } else if(message.what == 5) {
            MCLibUserSettingActivity.showFormLayout(activity);
        }
    }

    SettingHandler(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
