/*
 * Runnable that applies a stored View visibility constant to the activity's second tab button, so
 * the change can be posted to a handler.
 */
package com.brasanix.lib.android.ui.activity;

final class BundleVisibilityTask
   implements Runnable
{

   BundleVisibilityTask(MCLibCommunityBundleActivity mclibcommunitybundleactivity, int i)
   {
       activity = mclibcommunitybundleactivity;
       visibility = i;
   }

   public final void run()
   {
       activity.secondTabButton.setVisibility(visibility);
   }

   final MCLibCommunityBundleActivity activity;
   private final int visibility;
}
