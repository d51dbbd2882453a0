/*
 * Animation listener for HintFadeRunnable's fade. It sets the login dialog's status text to GONE
 * when the fade ends, because the animation does not keep its faded state.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

final class HintFadeListener implements Animation.AnimationListener {

	// 父Runnable
	final HintFadeRunnable owner;

	HintFadeListener(final HintFadeRunnable target) {
		this.owner = target;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.owner.statusText.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
