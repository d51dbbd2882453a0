package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Opens the emotion panel.
 */
final class PublishTopicClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PublishTopicClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        MCLibPublishStatusActivity.postUpdateViews(owner);
    }
}
