/*
 * Reverses ShowPwdProgressRunnable on the password screen: the submit button is shown again and
 * progressBar4 is hidden while keeping its layout space.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HidePwdProgressRunnable implements Runnable {
    final MCLibGuidePwdActivity owner;

    HidePwdProgressRunnable(MCLibGuidePwdActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(View.VISIBLE);
        owner.progressBar4.setVisibility(View.INVISIBLE);
    }
}
