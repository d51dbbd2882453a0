/*
 * Hides the guide basic screen's submit button while keeping its space, and shows progressBar3;
 * HideProgressBarRunnable reverses both steps.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ShowProgressBarRunnable implements Runnable {
    final MCLibGuideBasicActivity owner;

    ShowProgressBarRunnable(MCLibGuideBasicActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(View.INVISIBLE);
        owner.progressBar3.setVisibility(View.VISIBLE);
    }
}
