/*
 * Swaps the second tab's background to give press feedback: the pressed drawable on touch down
 * (action 0), the normal one on release (1) or cancel (3).
 */
package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import com.brasanix.lib.android.R;

final class GalleryButtonTouchListener implements
		android.view.View.OnTouchListener {

	GalleryButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.secondTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton1_d);
		} else if (1 == motionevent.getAction()) {
			activity.secondTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton1_n);
		} else if (3 == motionevent.getAction()) {
			activity.secondTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton1_n);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the background swap.
		return false;
	}

	final MCLibUIBaseActivity activity;
}
