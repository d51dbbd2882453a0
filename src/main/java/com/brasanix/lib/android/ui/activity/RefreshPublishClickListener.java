/*
 * Calls the publish screen's refresh() on every click, just as PanelRefreshClickListener does.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class RefreshPublishClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    RefreshPublishClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.refresh();
    }
}
