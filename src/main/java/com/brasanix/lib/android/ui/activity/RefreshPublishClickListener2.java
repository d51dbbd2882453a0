package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Same action as RefreshPublishClickListener, for a second view.
 */
final class RefreshPublishClickListener2 implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    RefreshPublishClickListener2(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.refresh();
    }
}
