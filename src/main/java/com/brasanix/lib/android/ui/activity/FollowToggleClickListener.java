/*
 * Disables the clicked view before starting FollowToggleThread, so further taps start no second
 * request. FollowToggleResultRunnable re-enables that same view.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class FollowToggleClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    FollowToggleClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        new FollowToggleThread(this, view).start();
    }
}
