package com.brasanix.lib.android.ui.dialog;

final class ShowHistoryPanelRunnable implements Runnable {

    final LoginDialog dialog;

    ShowHistoryPanelRunnable(LoginDialog d) {
        dialog = d;
    }

    public final void run() {
        // Shows only the history panel while the automatic login runs.
        dialog.historyPanel.setVisibility(0);
        dialog.mainPanel.setVisibility(8);
    }
}
