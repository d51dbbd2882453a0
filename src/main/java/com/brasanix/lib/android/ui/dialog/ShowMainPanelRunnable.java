/*
 * Hides the history panel and shows the main form. LoginDialog.showMainPanel posts it, and
 * onCreate calls that method when no automatic login runs.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class ShowMainPanelRunnable implements Runnable {

    final LoginDialog dialog;

    ShowMainPanelRunnable(LoginDialog d) {
        dialog = d;
    }

    public final void run() {
        dialog.historyPanel.setVisibility(View.GONE);
        dialog.mainPanel.setVisibility(View.VISIBLE);
    }
}
