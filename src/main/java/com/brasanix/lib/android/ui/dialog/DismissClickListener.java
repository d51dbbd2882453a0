/*
 * Closes the login dialog when clicked. LoginDialog attaches it to the app icon in the header.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {

    final LoginDialog dialog;

    DismissClickListener(LoginDialog dialog2) {
        dialog = dialog2;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
