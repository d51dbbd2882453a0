package com.brasanix.lib.android.ui.activity;

/**
 * Hides the submit button and shows the password screen's progress bar.
 */
final class ShowPwdProgressRunnable implements Runnable {
    final MCLibGuidePwdActivity owner;

    ShowPwdProgressRunnable(MCLibGuidePwdActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(4);
        owner.progressBar4.setVisibility(0);
    }
}
