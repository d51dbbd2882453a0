/*
 * Opens MCLibPublishStatusActivity for a new post, with the root and reply ids set to 0 and the
 * board id taken from the activity's selected status id.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class BundlePublishClickListener
    implements android.view.View.OnClickListener
{

	BundlePublishClickListener(MCLibCommunityBundleActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
    	Intent intent = new Intent(activity, MCLibPublishStatusActivity.class);
        // The literal 0 is stored as an int extra, so the receiving side must read both ids as
        // ints.
        intent.putExtra("statusRootId", 0);
        intent.putExtra("statusReplyId", 0);
        intent.putExtra("boardId", activity.getSelectedStatusId());
        activity.startActivity(intent);
    }

    final MCLibCommunityBundleActivity activity;
}
