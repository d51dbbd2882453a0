package com.brasanix.lib.android.ui.activity;

/**
 * Restores the submit button and hides the progress bar; it reverses ShowProgressBarRunnable.
 */
final class HideProgressBarRunnable implements Runnable {
    final MCLibGuideBasicActivity owner;

    HideProgressBarRunnable(MCLibGuideBasicActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(0);
        owner.progressBar3.setVisibility(4);
    }
}
