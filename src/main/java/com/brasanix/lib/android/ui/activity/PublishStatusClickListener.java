package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Forwards the publish button to the owner's publishStatus, with the typed text and the fields
 * that SubmitClickListener passes.
 */
final class PublishStatusClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PublishStatusClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
    	MCLibPublishStatusActivity.publishStatus(owner, owner.contentEdit.getText().toString(),
    			owner.boardId, owner.pendingCount2, owner.lastPath);
    }
}
