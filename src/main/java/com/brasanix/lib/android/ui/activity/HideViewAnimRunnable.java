/*
 * Plays the shrink-to-middle animation on the banner layout and attaches a
 * HideViewAnimationListener, which makes the info layout INVISIBLE when the animation ends. This
 * reverses what ShowLoadingRunnable shows.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class HideViewAnimRunnable implements Runnable {

	HideViewAnimRunnable(MCLibSysBaseActivity mcLibSysBaseActivity) {
		activity = mcLibSysBaseActivity;
	}

	public final void run() {
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.mc_lib_shrink_to_middle);
		activity.bannerLayout.startAnimation(animation);
		animation
				.setAnimationListener(new HideViewAnimationListener(
						HideViewAnimRunnable.this));
	}

	final MCLibSysBaseActivity activity;
}
