/*
 * Attached to the auto login box. Checking auto login also checks remember, so turning auto login
 * on turns remember on too.
 */
package com.brasanix.lib.android.ui.dialog;

import android.widget.CompoundButton;

final class RememberCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final LoginDialog dialog;

    RememberCheckListener(LoginDialog d) {
        dialog = d;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            dialog.rememberBox.setChecked(true);
        }
    }
}
