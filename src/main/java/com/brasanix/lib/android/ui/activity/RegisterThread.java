/*
 * Submits the guide basic form on a worker thread: it checks the name and password, updates the
 * user's profile through UserServiceImpl, then either opens the password guide screen or shows an
 * error.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;

final class RegisterThread extends Thread {
    final ButtonClickListener listener;

    RegisterThread(ButtonClickListener buttonclicklistener) {
        listener = buttonclicklistener;
    }

    @Override
    public final void run() {
        ConfigStore config = new UserServiceImpl(listener.owner);
        String name = listener.owner.userNameInput.getText().toString();
        // A positive string resource id marks a bad name; it is shown and nothing is sent.
        int i = MCLibGuideBasicActivity.getNameErrorResId(name);
        if (i > 0)
            listener.owner.showMessage(i);
        else
        {
            String password = listener.owner.passwordInput.getText().toString();
            // A null or whitespace-only password is sent as "" and skips password checks.
            if (password == null || password.trim().equals("")) {
                password = "";
            }
            else {
                // A non-blank password must pass getPwdErrorResId, or its message is shown and the
                // thread returns.
                i = MCLibGuideBasicActivity.getPwdErrorResId(password);
                if (i > 0)
                {
                    listener.owner.showMessage(i);
                    return;
                }
            }
            listener.owner.onFailure();
            // The numeric argument is parsed from currentUser's signature, which
            // SpinnerSelectListener sets to "0", "1" or "2".
            String nresult = config.updateProfile(config.getUserId(), name, Integer.parseInt(listener.owner.currentUser.getSignature()), "", password, "");
            // "rs_succ" opens MCLibGuidePwdActivity with the target class and finishes this
            // screen. "emailExist" and "nickNameExist" get their own messages, and any other
            // result gets the generic error; each error path then calls showProgress.
            if (nresult.equals("rs_succ"))
            {
                Intent intent = new Intent(listener.owner, MCLibGuidePwdActivity.class);
                if (listener.owner.targetActivityClass != null)
                    intent.putExtra("goToActicityClass", listener.owner.targetActivityClass);
                listener.owner.startActivity(intent);
                listener.owner.finish();
            } else
            if (nresult.equals("emailExist"))
            {
                listener.owner.showMessage(R.string.mc_lib_user_email_exist);
                listener.owner.showProgress();
            } else
            if (nresult.equals("nickNameExist"))
            {
                listener.owner.showMessage(R.string.mc_lib_user_nick_name_exist);
                listener.owner.showProgress();
            } else
            {
                listener.owner.showMessage(R.string.mc_lib_generic_error);
                listener.owner.showProgress();
            }
        }
    }
}
