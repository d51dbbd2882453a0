package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;

/**
 * Hides the loading views (4 is INVISIBLE) and resets the image background.
 */
final class BundleFadeOutTask
   implements Runnable
{

   BundleFadeOutTask(BundleFadeOutListener bundlefadeoutlistener)
   {
       listener = bundlefadeoutlistener;
   }

   public final void run()
   {
       listener.activity.loadingImage.setVisibility(4);
       listener.activity.loadingLayout2.setVisibility(4);
       listener.activity.progressBar2.setVisibility(4);
       listener.activity.loadingImage.setBackgroundResource(R.drawable.mc_lib_unloaded_img);
   }

   final BundleFadeOutListener listener;
}
