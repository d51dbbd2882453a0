/*
 * Validates the login form and hands the account name, a credential and both box states to
 * LoginDialog.login. An empty field is flagged with a red hint rather than a message. The
 * credential depends on the password text: the stored-password placeholder from onCreate, the
 * token placeholder from FillFieldsRunnable, or typed text that is digested first.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.Md5Digest;

final class LoginClickListener implements android.view.View.OnClickListener {

    final LoginDialog dialog;

    LoginClickListener(LoginDialog dialog2) {
        dialog = dialog2;
    }

    public final void onClick(View view) {
        String accout = dialog.accountInput.getText().toString();
        String password = dialog.passwordInput.getText().toString();
        boolean flag = dialog.rememberBox.isChecked();
        boolean flag1 = dialog.autoLoginBox.isChecked();
        // Checks run in the order account, password, network, and the first failure returns; for
        // example, an empty account leaves the password hint unchanged.
        if (accout == null || accout.equals("")) {
            dialog.accountInput.setHint(R.string.mc_lib_user_account_or_email_hint);
            dialog.accountInput.setHintTextColor(dialog.getContext().getResources().getColor(R.color.mc_lib_red));
            return;
        }
        if (password == null || password.equals("")) {
            dialog.passwordInput.setHint(R.string.mc_lib_user_password_hint);
            dialog.passwordInput.setHintTextColor(dialog.getContext().getResources().getColor(R.color.mc_lib_red));
            return;
        }
        // Without a network a long toast is shown and no login is attempted.
        if (!LoginDialog.isNetworkAvailable(dialog.getContext())) {
            Toast.makeText(dialog.getContext(), R.string.mc_lib_connection_fail, Toast.LENGTH_LONG).show();
            return;
        }
        // Placeholder texts stand for an already stored password
        String v;
		// onCreate puts this literal in the field, so the current user's stored introduction is
		// sent as it is.
		if (password.equals("$%^ &*(")) {
            com.brasanix.android.model.UserProfile userProfile = new com.brasanix.android.api.UserServiceImpl(dialog.getContext()).getCurrentUser();
            v = userProfile.getIntroduction();
            		
        } else if (password.equals(dialog.tokenPlaceholder)) {
            v = dialog.savedToken;
        } else {
            // Only real typed text reaches the digest, so stored values are sent unchanged and not
            // digested again.
            v = Md5Digest.digest(password);
        }
        dialog.login(accout, v, flag, flag1);
    }
}
