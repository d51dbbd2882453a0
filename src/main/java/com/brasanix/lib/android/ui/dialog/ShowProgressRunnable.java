package com.brasanix.lib.android.ui.dialog;

final class ShowProgressRunnable implements Runnable {

    final LoginDialog dialog;

    ShowProgressRunnable(LoginDialog dialog2) {
        dialog = dialog2;
    }

    public final void run() {
        // The buttons are hidden while a login runs so it cannot be started twice (8 is GONE, 0 is
        // VISIBLE).
        dialog.loginButton.setVisibility(8);
        dialog.cancelButton.setVisibility(8);
        dialog.progressBar.setVisibility(0);
    }
}
