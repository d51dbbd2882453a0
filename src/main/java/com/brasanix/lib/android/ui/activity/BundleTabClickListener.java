/*
 * Handles a tab click with the same steps as BundleStatusToggleTask, except that the status type
 * is kept and onStateChanged receives false.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Closes the board list, then reloads page 1 without refresh.
 */
final class BundleTabClickListener
   implements android.view.View.OnClickListener
{

   BundleTabClickListener(MCLibCommunityBundleActivity mclibcommunitybundleactivity)
   {
       activity = mclibcommunitybundleactivity;
   }

   public final void onClick(View view)
   {
       activity.bundlePresenter.collapse();
       activity.dataCallback.onStateChanged(1, false);
   }

   final MCLibCommunityBundleActivity activity;
}
