/*
 * Swaps the fifth tab's background to give press feedback: the pressed drawable on touch down
 * (action 0), the normal one on release (1) or cancel (3).
 */
package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import com.brasanix.lib.android.R;

final class SecondaryButtonTouchListener implements
		android.view.View.OnTouchListener {

	SecondaryButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.fifthTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton5_d);
		} else if (1 == motionevent.getAction()) {
			activity.fifthTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton5_n);
		} else if (3 == motionevent.getAction()) {
			activity.fifthTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton5_n);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the background swap.
		return false;
	}

	final MCLibUIBaseActivity activity;
}
