package com.brasanix.lib.android.ui.activity;

/**
 * Restores the submit button and hides the progress bar, reversing HideListShowLoadingRunnable.
 */
final class ShowListHideLoadingRunnable implements Runnable {
    public final void run() {
        activity.submitButton.setVisibility(0);
        activity.progressBar5.setVisibility(4);
    }

    ShowListHideLoadingRunnable(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
