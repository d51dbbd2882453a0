/*
 * Shows the history panel and hides the main form. onCreate posts it when a known user is logged
 * in automatically.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class ShowHistoryPanelRunnable implements Runnable {

    final LoginDialog dialog;

    ShowHistoryPanelRunnable(LoginDialog d) {
        dialog = d;
    }

    public final void run() {
        dialog.historyPanel.setVisibility(View.VISIBLE);
        dialog.mainPanel.setVisibility(View.GONE);
    }
}
