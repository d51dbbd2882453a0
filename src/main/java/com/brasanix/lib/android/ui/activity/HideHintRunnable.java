package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Closes the menu: tag 0 marks it closed, and the home layout is hidden only after the animation
 * ends.
 */
final class HideHintRunnable implements Runnable {

	HideHintRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.menuButton2.setBackgroundResource(0x7f02001f);
		activity.menuButton2.setTag(Integer.valueOf(0));
		Animation animation = AnimationUtils.loadAnimation(activity,
				0x7f040007);
		activity.menuTable.startAnimation(animation);
		animation
				.setAnimationListener(new HideHintAnimationListener(
						HideHintRunnable.this));
	}

	final MCLibUIBaseActivity activity;
}
