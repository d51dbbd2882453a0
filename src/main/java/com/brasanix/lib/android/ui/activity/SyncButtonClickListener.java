/*
 * Leaves the sync guide screen on click by opening the target activity class if one was passed,
 * and otherwise MCLibCommunityBundleActivity.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class SyncButtonClickListener implements View.OnClickListener {
    final MCLibGuideSyncActivity owner;

    SyncButtonClickListener(MCLibGuideSyncActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        if (owner.targetActivityClass == null)
        {
            Intent intent = new Intent(owner, MCLibCommunityBundleActivity.class);
            owner.startActivity(intent);
        } else
        {
            Intent intent = new Intent(owner, owner.targetActivityClass.getActivityClass());
            owner.startActivity(intent);
        }
        // finish() runs on both paths, so back navigation does not return to this screen.
        owner.finish();
    }
}
