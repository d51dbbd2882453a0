/*
 * Sets listType to 3 and sends message 7 so UserHomeHandler hides the scroll view. It then starts
 * a page-1 reload via homeCallback, which runs after the new type is in place.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class StateThreeClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    StateThreeClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.listType = 3;
        this.activity.uiHandler.sendEmptyMessage(7);
        this.activity.homeCallback.onStateChanged(1, false);
    }
}
