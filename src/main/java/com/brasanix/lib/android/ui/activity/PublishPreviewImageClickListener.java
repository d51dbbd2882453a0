package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Deliberately empty click handler.
 */
final class PublishPreviewImageClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PublishPreviewImageClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
