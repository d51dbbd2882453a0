package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Hides the emotion panel after its closing animation.
 */
final class PublishResetViewsTask implements Runnable {
    final MCLibPublishStatusActivity owner;

    PublishResetViewsTask(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.panelLayout.setVisibility(View.GONE);
    }
}
