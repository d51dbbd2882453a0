/*
 * Swaps the progress bar back out for the login and cancel buttons, undoing ShowProgressRunnable.
 * LoginDialog.hideProgress posts it through the handler.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class HideProgressRunnable implements Runnable {

    final LoginDialog dialog;

    HideProgressRunnable(LoginDialog dialog2) {
        dialog = dialog2;
    }

    public final void run() {
        dialog.progressBar.setVisibility(View.GONE);
        dialog.loginButton.setVisibility(View.VISIBLE);
        dialog.cancelButton.setVisibility(View.VISIBLE);
    }
}
