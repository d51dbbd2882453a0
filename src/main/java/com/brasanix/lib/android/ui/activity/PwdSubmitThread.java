/*
 * Checks the password screen's two fields and, if they pass, changes the user's password through
 * UserServiceImpl. Success opens the sync guide screen and closes this one.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;

final class PwdSubmitThread extends Thread {
    final PwdButtonClickListener listener;

    PwdSubmitThread(PwdButtonClickListener pwdbuttonclicklistener) {
        listener = pwdbuttonclicklistener;
    }

    @Override
    public final void run() {
        String s = listener.owner.userNameInput.getText().toString();
        String s1 = listener.owner.passwordInput.getText().toString();
        // The first field's length must be 6 to 12, so 5 or 13 characters give the length tip;
        // InputValidator must then accept it, and it must equal the second field.
        if (s == null || s.length() > 12 || s.length() < 6)
            listener.owner.showMessage(R.string.mc_lib_password_length_tip);
        else
        if (!com.brasanix.lib.android.cache.InputValidator.isValidPassword(s))
            listener.owner.showMessage(R.string.mc_lib_password_invalid_tip);
        else
        if (!s.equals(s1))
            listener.owner.showMessage(R.string.mc_lib_password_not_same);
        else
        {
            // owner.onFailure() is called before the network call.
            listener.owner.onFailure();
            ConfigStore config = new UserServiceImpl(listener.owner);
            String s2 = config.changePassword(config.getUserId(), s);
            // Only "rs_succ" counts as success; any other result shows the generic error and then
            // calls showProgress.
            if (s2.equals("rs_succ"))
            {
                Intent s3 = new Intent(listener.owner, MCLibGuideSyncActivity.class);
                // The optional target class is forwarded under the key "goToActicityClass".
                if (listener.owner.targetActivityClass != null)
                    s3.putExtra("goToActicityClass", listener.owner.targetActivityClass);
                listener.owner.startActivity(s3);
                listener.owner.finish();
            } else
            {
                listener.owner.showMessage(R.string.mc_lib_generic_error);
                listener.owner.showProgress();
            }
        }
    }
}
