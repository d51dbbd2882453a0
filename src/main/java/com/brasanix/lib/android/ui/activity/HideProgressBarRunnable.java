/*
 * Reverses ShowProgressBarRunnable on the guide basic screen: the submit button is shown again and
 * progressBar3 is hidden while keeping its space.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HideProgressBarRunnable implements Runnable {
    final MCLibGuideBasicActivity owner;

    HideProgressBarRunnable(MCLibGuideBasicActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.submitButton.setVisibility(View.VISIBLE);
        owner.progressBar3.setVisibility(View.INVISIBLE);
    }
}
