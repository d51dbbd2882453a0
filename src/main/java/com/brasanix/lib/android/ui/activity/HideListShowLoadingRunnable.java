package com.brasanix.lib.android.ui.activity;

/**
 * Swaps the submit button for a progress bar; 4 is INVISIBLE and 0 is VISIBLE.
 */
final class HideListShowLoadingRunnable implements Runnable {
    public final void run() {
        activity.submitButton.setVisibility(4);
        activity.progressBar5.setVisibility(0);
    }

    HideListShowLoadingRunnable(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
