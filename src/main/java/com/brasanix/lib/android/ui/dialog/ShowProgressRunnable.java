package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class ShowProgressRunnable implements Runnable {

    final LoginDialog dialog;

    ShowProgressRunnable(LoginDialog dialog2) {
        dialog = dialog2;
    }

    public final void run() {
        // The buttons are hidden while a login runs so it cannot be started twice.
        dialog.loginButton.setVisibility(View.GONE);
        dialog.cancelButton.setVisibility(View.GONE);
        dialog.progressBar.setVisibility(View.VISIBLE);
    }
}
