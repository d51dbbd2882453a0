/*
 * Animation listener for HideViewAnimRunnable: once the banner's shrink animation ends, it hides
 * the activity's info layout, which it reaches through the owning runnable. Start and repeat
 * events are ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;

final class HideViewAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	HideViewAnimationListener(HideViewAnimRunnable hideviewanimrunnable) {
		owner = hideviewanimrunnable;
	}

	public final void onAnimationEnd(Animation animation) {
		// INVISIBLE, so the layout keeps its space.
		owner.activity.infoLayout.setVisibility(View.INVISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}

	final HideViewAnimRunnable owner;
}
