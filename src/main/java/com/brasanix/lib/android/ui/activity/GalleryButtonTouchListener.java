package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps secondTab's background on down, up and cancel; returns false so click handling still runs.
 */
final class GalleryButtonTouchListener implements
		android.view.View.OnTouchListener {

	GalleryButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.secondTab.setBackgroundResource(0x7f020014);
		} else if (1 == motionevent.getAction()) {
			activity.secondTab.setBackgroundResource(0x7f020016);
		} else if (3 == motionevent.getAction()) {
			activity.secondTab.setBackgroundResource(0x7f020016);
		}
		return false;
	}

	final MCLibUIBaseActivity activity;
}
