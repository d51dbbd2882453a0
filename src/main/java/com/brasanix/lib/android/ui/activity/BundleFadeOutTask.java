package com.brasanix.lib.android.ui.activity;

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
       listener.activity.loadingImage.setBackgroundResource(0x7f02015a);
   }

   final BundleFadeOutListener listener;
}
