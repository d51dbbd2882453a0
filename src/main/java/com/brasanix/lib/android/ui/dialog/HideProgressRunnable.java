package com.brasanix.lib.android.ui.dialog;

final class HideProgressRunnable implements Runnable {

    final LoginDialog dialog;

    HideProgressRunnable(LoginDialog dialog2) {
        dialog = dialog2;
    }

    public final void run() {
        // Reverses ShowProgressRunnable so the user can try again.
        dialog.progressBar.setVisibility(8);
        dialog.loginButton.setVisibility(0);
        dialog.cancelButton.setVisibility(0);
    }
}
