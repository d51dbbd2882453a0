/*
 * Finishes the menu-hide sequence started by HideHintRunnable: when the shrink animation ends, the
 * home layout becomes INVISIBLE, reached through the owning runnable. Start and repeat events are
 * ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;

final class HideHintAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	HideHintAnimationListener(HideHintRunnable hidehintrunnable) {
		owner = hidehintrunnable;
	}

	public final void onAnimationEnd(Animation animation) {
		owner.activity.homeLayout.setVisibility(View.INVISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}

	final HideHintRunnable owner;
}
