/*
 * Saves the user's profile edits on a background thread. The nickname is always checked and the
 * email only when non-blank; an error from either is shown and ends the save before
 * postUpdateStart. Otherwise updateProfile receives the nickname, the signature parsed as an int,
 * the birthday, the email and the city, and every result shows its own message and then calls
 * postUpdateSuccess.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;

final class UserSettingSaveThread extends Thread {
    final MCLibUserSettingActivity activity;

    UserSettingSaveThread(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ConfigStore configStore = new UserServiceImpl(this.activity);
        String nickname = this.activity.nicknameEdit.getText().toString();
        int errorResId = MCLibUserSettingActivity.checkNickname(nickname);
        // checkNickname and checkEmail return a string resource id; any value above 0 is treated
        // as an error to show, while 0 or below lets the save continue.
        if (errorResId > 0) {
            this.activity.showMessage(errorResId);
        } else {
            String email = this.activity.emailEdit.getText().toString();
            String city;
            // A blank or whitespace-only email skips validation and is sent as an empty
            // string.
            if (email != null && !email.trim().equals("")) {
                errorResId = MCLibUserSettingActivity.checkEmail(email);
                if (errorResId > 0) {
                    this.activity.showMessage(errorResId);
                    return;
                }
            } else {
                email = "";
            }

            MCLibUserSettingActivity.postUpdateStart(this.activity);
            // The city falls back to an empty string when the field's text is null, so
            // updateProfile always receives a non-null city.
            if (this.activity.cityEdit.getText().toString() == null) {
                city = "";
            } else {
                city = this.activity.cityEdit.getText().toString();
            }

            int userId = configStore.getUserId();
            String result = configStore.updateProfile(userId, nickname, Integer.parseInt(this.activity.userInfo.getSignature()), this.activity.userInfo.getBirthday(), email, city);
            // Only "rs_succ" updates the local userInfo, with the city stored as its province;
            // "emailExist", "nickNameExist" and any other result leave userInfo unchanged.
            if (result.equals("rs_succ")) {
                this.activity.userInfo.setNickName(nickname);
                this.activity.userInfo.setProvince(city);
                this.activity.userInfo.setEmail(email);
                this.activity.showMessage(R.string.mc_lib_save_succ);
                MCLibUserSettingActivity.postUpdateSuccess(this.activity);
            } else if (result.equals("emailExist")) {
                this.activity.showMessage(R.string.mc_lib_user_email_exist);
                MCLibUserSettingActivity.postUpdateSuccess(this.activity);
            } else if (result.equals("nickNameExist")) {
                this.activity.showMessage(R.string.mc_lib_user_nick_name_exist);
                MCLibUserSettingActivity.postUpdateSuccess(this.activity);
            } else {
                this.activity.showMessage(R.string.mc_lib_generic_error);
                MCLibUserSettingActivity.postUpdateSuccess(this.activity);
            }
        }

    }
}
