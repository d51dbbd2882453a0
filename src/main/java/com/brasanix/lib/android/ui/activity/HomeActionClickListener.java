/*
 * Calls MCLibUserHomeActivity.reloadList on the owning activity whenever the attached view is
 * clicked. The view itself is not read.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HomeActionClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    HomeActionClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        MCLibUserHomeActivity.reloadList(this.activity);
    }
}
