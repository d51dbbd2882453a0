/*
 * Closes the menu: resets the menu button to its normal drawable, marks it closed with tag 0,
 * plays the shrink animation on the menu table, and hides the home layout once it ends.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class HideHintRunnable implements Runnable {

	HideHintRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.menuButton2.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton4_n);
		// Tag 0 makes the next ToggleTagClickListener click call showHint instead of hideHint.
		activity.menuButton2.setTag(Integer.valueOf(0));
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.mc_lib_shrink_to_right_bottom);
		activity.menuTable.startAnimation(animation);
		animation
				.setAnimationListener(new HideHintAnimationListener(
						HideHintRunnable.this));
	}

	final MCLibUIBaseActivity activity;
}
