package com.brasanix.lib.android.ui.activity;

/**
 * Hides the submit button (4 is INVISIBLE) and shows the progress bar while a request runs.
 */
final class ShowProgressBarRunnable implements Runnable {
    final MCLibGuideBasicActivity owner;

    ShowProgressBarRunnable(MCLibGuideBasicActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(4);
        owner.progressBar3.setVisibility(0);
    }
}
