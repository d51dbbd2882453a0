/*
 * Validates and submits a password change on a background thread. The password from extraEdit must
 * be 6 to 12 characters, pass InputValidator.isValidPassword and equal the text in addressEdit;
 * the first failed check shows its message and stops. The server call runs after postUpdateStart,
 * and every outcome calls postUpdateSuccess, with a successful change also finishing all
 * activities.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;

final class PasswordChangeThread extends Thread {
    final MCLibUserSettingActivity activity;

    PasswordChangeThread(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String password = activity.extraEdit.getText().toString();
        String confirm = activity.addressEdit.getText().toString();
        // Length bounds traced: 5 characters fails, 6 and 12 pass, 13 fails.
        if (password == null || password.length() > 12 || password.length() < 6) {
            activity.showMessage(R.string.mc_lib_password_length_tip);
            return;
        }
        if (!com.brasanix.lib.android.cache.InputValidator.isValidPassword(password)) {
            activity.showMessage(R.string.mc_lib_password_invalid_tip);
            return;
        }
        if (!password.equals(confirm)) {
            activity.showMessage(R.string.mc_lib_password_not_same);
            return;
        }
        MCLibUserSettingActivity.postUpdateStart(activity);
        ConfigStore config = new UserServiceImpl(activity);
        int state = config.getUserId();
        String result = config.changePassword(state, password);
        if (result.equals("rs_succ")) {
            activity.showMessage(R.string.mc_lib_save_succ);
            MCLibUserSettingActivity.postUpdateSuccess(activity);
            activity.finishAllActivities();
        } else {
            activity.showMessage(R.string.mc_lib_generic_error);
            MCLibUserSettingActivity.postUpdateSuccess(activity);
        }
    }
}
