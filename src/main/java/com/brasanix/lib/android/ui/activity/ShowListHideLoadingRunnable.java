/*
 * Restores the submit button and hides progressBar5, undoing HideListShowLoadingRunnable;
 * INVISIBLE keeps the bar's layout space reserved.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ShowListHideLoadingRunnable implements Runnable {
    public final void run() {
        activity.submitButton.setVisibility(View.VISIBLE);
        activity.progressBar5.setVisibility(View.INVISIBLE);
    }

    ShowListHideLoadingRunnable(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
