package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Opens the menu: tag 1 marks it open, and the home layout is shown before the menu animates in.
 */
final class ShowHintRunnable implements Runnable {

	ShowHintRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.menuButton2.setBackgroundResource(0x7f02001e);
		activity.menuButton2.setTag(Integer.valueOf(1));
		activity.homeLayout.setVisibility(0);
		Animation animation = AnimationUtils.loadAnimation(activity,
				0x7f040001);
		activity.menuTable.startAnimation(animation);
	}

	final MCLibUIBaseActivity activity;
}
