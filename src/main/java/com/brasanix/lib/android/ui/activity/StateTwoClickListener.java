/*
 * Selects list type 2, sends message 7 to hide the scroll view, and triggers a page-1 reload
 * through homeCallback. The assignment comes first so the reload reads type 2.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class StateTwoClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    StateTwoClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.listType = 2;
        this.activity.uiHandler.sendEmptyMessage(7);
        this.activity.homeCallback.onStateChanged(1, false);
    }
}
