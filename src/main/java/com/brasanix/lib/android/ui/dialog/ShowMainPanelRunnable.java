package com.brasanix.lib.android.ui.dialog;

final class ShowMainPanelRunnable implements Runnable {

    final LoginDialog dialog;

    ShowMainPanelRunnable(LoginDialog d) {
        dialog = d;
    }

    public final void run() {
        // Shows only the form panel and hides the history panel.
        dialog.historyPanel.setVisibility(8);
        dialog.mainPanel.setVisibility(0);
    }
}
