/*
 * Opens the share screen for binding external sites when the attached view is clicked, and hands
 * it the current user id and the app key.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.share.android.activity.MCShareBindSitesActivity;

final class BindSitesClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    BindSitesClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner, MCShareBindSitesActivity.class);
        // The user id is fetched from UserServiceImpl at click time instead of being read from a
        // stored field.
        intent.putExtra("uid", (new UserServiceImpl(owner)).getUserId());
        // The app key is read from the owner's mc_lib_bp_app_key string resource.
        intent.putExtra("appKey", owner.getResources().getString(R.string.mc_lib_bp_app_key));
        owner.startActivity(intent);
    }
}
