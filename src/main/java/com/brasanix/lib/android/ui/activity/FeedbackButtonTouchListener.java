package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps firstTab's background on down, up and cancel; returns false so click handling still runs.
 */
final class FeedbackButtonTouchListener implements
		android.view.View.OnTouchListener {

	FeedbackButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.firstTab.setBackgroundResource(0x7f020017);
		} else if (1 == motionevent.getAction()) {
			activity.firstTab.setBackgroundResource(0x7f020019);
		} else if (3 == motionevent.getAction()) {
			activity.firstTab.setBackgroundResource(0x7f020019);
		}
		return false;
	}

	final MCLibUIBaseActivity activity;
}
