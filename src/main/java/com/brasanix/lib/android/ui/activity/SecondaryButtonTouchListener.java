package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps fifthTab's background on down, up and cancel; up and cancel share one image.
 */
final class SecondaryButtonTouchListener implements
		android.view.View.OnTouchListener {

	SecondaryButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.fifthTab.setBackgroundResource(0x7f020020);
		} else if (1 == motionevent.getAction()) {
			activity.fifthTab.setBackgroundResource(0x7f020022);
		} else if (3 == motionevent.getAction()) {
			activity.fifthTab.setBackgroundResource(0x7f020022);
		}
		return false;
	}

	final MCLibUIBaseActivity activity;
}
