/*
 * Hides the password screen's submit button while keeping its space, and shows progressBar4;
 * HidePwdProgressRunnable reverses both steps.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ShowPwdProgressRunnable implements Runnable {
    final MCLibGuidePwdActivity owner;

    ShowPwdProgressRunnable(MCLibGuidePwdActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(View.INVISIBLE);
        owner.progressBar4.setVisibility(View.VISIBLE);
    }
}
