package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Click listener that calls the activity's onFailure.
 */
final class BundleActionClickListener
    implements android.view.View.OnClickListener
{

	BundleActionClickListener(MCLibCommunityBundleActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
    	activity.onFailure();
    }

    final MCLibCommunityBundleActivity activity;
}
