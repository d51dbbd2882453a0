package com.brasanix.lib.android.ui.activity;

/**
 * Shows the submit button again and hides progressBar4.
 */
final class HidePwdProgressRunnable implements Runnable {
    final MCLibGuidePwdActivity owner;

    HidePwdProgressRunnable(MCLibGuidePwdActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(0);
        owner.progressBar4.setVisibility(4);
    }
}
