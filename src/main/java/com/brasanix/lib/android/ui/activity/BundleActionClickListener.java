/*
 * Click listener that passes every click to the bundle activity's fadeOutLoadingImage, whichever
 * view was clicked.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Closes the preview image.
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
    	activity.fadeOutLoadingImage();
    }

    final MCLibCommunityBundleActivity activity;
}
