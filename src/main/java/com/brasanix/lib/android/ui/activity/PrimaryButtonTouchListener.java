package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps menuButton2's background for press, release and cancel; returning false lets click
 * handling still run.
 */
final class PrimaryButtonTouchListener implements
		android.view.View.OnTouchListener {

	PrimaryButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Actions 0, 1 and 3 are MotionEvent down, up and cancel.
		if (motionevent.getAction() == 0) {
			activity.menuButton2.setBackgroundResource(0x7f02001d);
		} else if (1 == motionevent.getAction()) {
			activity.menuButton2.setBackgroundResource(0x7f02001e);
		} else if (3 == motionevent.getAction()) {
			activity.menuButton2.setBackgroundResource(0x7f02001f);
		}
		return false;
	}

	final MCLibUIBaseActivity activity;
}
