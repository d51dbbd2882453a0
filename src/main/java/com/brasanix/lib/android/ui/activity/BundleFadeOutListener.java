/*
 * Animation listener that acts only when the animation ends. It then posts a BundleFadeOutTask to
 * the activity's UI handler, so the views are hidden after the animation finishes rather than
 * while it plays.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

final class BundleFadeOutListener
   implements android.view.animation.Animation.AnimationListener
{

   BundleFadeOutListener(MCLibCommunityBundleActivity mclibcommunitybundleactivity)
   {
       activity = mclibcommunitybundleactivity;
   }

   public final void onAnimationEnd(Animation animation)
   {
       activity.uiHandler.post(new BundleFadeOutTask(this));
   }

   public final void onAnimationRepeat(Animation animation)
   {
   }

   public final void onAnimationStart(Animation animation)
   {
   }

   final MCLibCommunityBundleActivity activity;
}
