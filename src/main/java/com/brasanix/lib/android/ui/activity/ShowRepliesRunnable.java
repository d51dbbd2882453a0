/*
 * Shows the preview icon, its header and the loading bar of the replies screen, starts a
 * grow-from-middle animation on the icon with an accelerating interpolator, and asks the replies
 * adapter to load the image at remoteUrl into that icon. HideLoadingRunnable reverses the
 * visibility changes.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class ShowRepliesRunnable
  implements Runnable
{
	 final MCLibStatusRepliesActivity activity;
	  private final String remoteUrl;

	  ShowRepliesRunnable(MCLibStatusRepliesActivity activity, String remoteUrl)
	   {
	     this.activity = activity;
	     this.remoteUrl = remoteUrl;
     }

	public final void run()
	  {
	activity.refreshIcon.setVisibility(View.VISIBLE);
	 activity.headerLayout.setVisibility(View.VISIBLE);
	 activity.loadingBar.setVisibility(View.VISIBLE);
	 Animation animation = AnimationUtils.loadAnimation(activity, R.anim.mc_lib_grow_from_middle);
	 animation.setInterpolator(new AccelerateInterpolator());
	 activity.refreshIcon.startAnimation(animation);
	 // Requests the image at size "320x480", with the loading bar passed along with the target
	 // view.
	 activity.repliesAdapter.loadImage(0L, this.remoteUrl, "320x480", activity.refreshIcon, activity.loadingBar, true, true);
	  }
}
