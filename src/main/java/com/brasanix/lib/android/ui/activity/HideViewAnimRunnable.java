package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays the banner's exit animation and hides the info layout once it ends.
 */
final class HideViewAnimRunnable implements Runnable {

	HideViewAnimRunnable(MCLibSysBaseActivity mcLibSysBaseActivity) {
		activity = mcLibSysBaseActivity;
	}

	public final void run() {
		Animation animation = AnimationUtils.loadAnimation(activity,
				0x7f040006);
		activity.bannerLayout.startAnimation(animation);
		// The listener is attached after the animation starts; it still fires on end.
		animation
				.setAnimationListener(new HideViewAnimationListener(
						HideViewAnimRunnable.this));
	}

	final MCLibSysBaseActivity activity;
}
