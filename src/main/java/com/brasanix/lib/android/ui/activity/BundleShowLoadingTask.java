/*
 * Shows the loading overlay and loads the picture for keyword. It makes the image, its layout and
 * the progress bar visible, then plays a grow animation on the image. Finally
 * bundleAdapter.loadImage fetches the 320x480 version into loadingImage, with progressBar2 as its
 * indicator.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class BundleShowLoadingTask
   implements Runnable
{

   BundleShowLoadingTask(MCLibCommunityBundleActivity mclibcommunitybundleactivity, String s)
   {
       activity = mclibcommunitybundleactivity;
       keyword = s;
   }

   public final void run()
   {
       // All three views show before the animation starts.
       activity.loadingImage.setVisibility(View.VISIBLE);
       activity.loadingLayout2.setVisibility(View.VISIBLE);
       activity.progressBar2.setVisibility(View.VISIBLE);
       Animation animation = AnimationUtils.loadAnimation(activity, R.anim.mc_lib_grow_from_middle);
       // This interpolator replaces the one in the animation resource, so the growth speeds up
       // toward its end.
       animation.setInterpolator(new AccelerateInterpolator());
       activity.loadingImage.startAnimation(animation);
       activity.bundleAdapter.loadImage(0L, keyword, "320x480", activity.loadingImage, activity.progressBar2, true, true);
   }

   final MCLibCommunityBundleActivity activity;
   private final String keyword;
}
