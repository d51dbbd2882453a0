/*
 * Routes a click on the attached view to the activity's onFailure method. Nothing from the clicked
 * view is used.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HomeRefreshClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    HomeRefreshClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onFailure();
    }
}
