/*
 * Discards the current photo upload: resets the publish screen's upload state to stateIdle, zeroes
 * pendingCount2, empties lastPath, then passes the three upload views to postListUpdate as one
 * list.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import java.util.ArrayList;

final class ClearUploadClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    ClearUploadClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.uploadState = owner.stateIdle;
        owner.pendingCount2 = 0;
        owner.lastPath = "";
        // The list order is photoView, sendProgress, photoCancelView.
        ArrayList arraylist = new ArrayList();
        arraylist.add(owner.photoView);
        arraylist.add(owner.sendProgress);
        arraylist.add(owner.photoCancelView);
        MCLibPublishStatusActivity.postListUpdate(owner, arraylist);
    }
}
