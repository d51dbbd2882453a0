/*
 * Opens the menu: sets the menu button to its highlighted drawable, marks it open with tag 1,
 * makes the home layout visible and plays the grow animation on the menu table.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class ShowHintRunnable implements Runnable {

	ShowHintRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.menuButton2.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton4_h);
		// Tag 1 makes the next ToggleTagClickListener click call hideHint.
		activity.menuButton2.setTag(Integer.valueOf(1));
		activity.homeLayout.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.mc_lib_grow_from_right_bottom);
		activity.menuTable.startAnimation(animation);
	}

	final MCLibUIBaseActivity activity;
}
