package com.brasanix.lib.android.ui.activity;

import android.view.View;

import java.util.List;

/**
 * Hides the given views of the photo preview once the picked photo is confirmed or dropped.
 */
final class ListResultRunnable implements Runnable {
    final MCLibUserSettingActivity activity;
    private final List views;

    ListResultRunnable(MCLibUserSettingActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    public final void run() {
        for (int i = 0; i < views.size(); i++) {
            ((View) views.get(i)).setVisibility(View.INVISIBLE);
        }
    }
}
