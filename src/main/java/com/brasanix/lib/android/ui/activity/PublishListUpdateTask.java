package com.brasanix.lib.android.ui.activity;

import android.view.View;

import java.util.List;

/**
 * Hides the given views of the photo area once the photo is confirmed, dropped or cleared.
 */
final class PublishListUpdateTask implements Runnable {
    final MCLibPublishStatusActivity owner;
    private final List views;

    PublishListUpdateTask(MCLibPublishStatusActivity activity, List views) {
        owner = activity;
        this.views = views;
    }

    @Override
    public final void run() {
        for (int i = 0; i < views.size(); i++) {
            ((View) views.get(i)).setVisibility(View.INVISIBLE);
        }
    }
}
