/*
 * Click listener that posts a BundleStatusToggleTask to the UI handler with a 200 ms delay instead
 * of running it at once.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class BundleStatusToggleListener
   implements android.view.View.OnClickListener
{

   BundleStatusToggleListener(MCLibCommunityBundleActivity mclibcommunitybundleactivity)
   {
       activity = mclibcommunitybundleactivity;
   }

   public final void onClick(View view)
   {
       activity.uiHandler.postDelayed(new BundleStatusToggleTask(this), 200L);
   }

   final MCLibCommunityBundleActivity activity;
}
