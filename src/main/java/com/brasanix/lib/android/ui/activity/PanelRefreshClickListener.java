/*
 * Calls the publish screen's refresh() on each click, exactly as RefreshPublishClickListener does.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class PanelRefreshClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PanelRefreshClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.refresh();
    }
}
