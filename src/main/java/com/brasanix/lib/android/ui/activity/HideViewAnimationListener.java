package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

/**
 * Hides the info layout when the banner exit animation finishes.
 */
final class HideViewAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	HideViewAnimationListener(HideViewAnimRunnable hideviewanimrunnable) {
		owner = hideviewanimrunnable;
	}

	public final void onAnimationEnd(Animation animation) {
		// Visibility 4 is View.INVISIBLE, so the layout keeps its space in the layout.
		owner.activity.infoLayout.setVisibility(4);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}

	final HideViewAnimRunnable owner;
}
