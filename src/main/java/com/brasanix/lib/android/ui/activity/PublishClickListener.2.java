package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Forwards the publish button to the owner's publishStatus.
 */
final class PublishClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PublishClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
    	owner.publishStatus();
    }
}
