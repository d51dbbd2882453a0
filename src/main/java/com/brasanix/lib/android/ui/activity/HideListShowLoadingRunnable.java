/*
 * Hides the submit button and shows progressBar5 while work is pending; INVISIBLE keeps the
 * button's layout space, so the form does not shift. ShowListHideLoadingRunnable reverses this.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HideListShowLoadingRunnable implements Runnable {
    public final void run() {
        activity.submitButton.setVisibility(View.INVISIBLE);
        activity.progressBar5.setVisibility(View.VISIBLE);
    }

    HideListShowLoadingRunnable(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
