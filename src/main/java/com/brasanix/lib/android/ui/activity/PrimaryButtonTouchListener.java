/*
 * Gives press feedback on the menu button: the pressed drawable on touch down (action 0), the
 * highlighted one on release (1), and the normal one on cancel (3).
 */
package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import com.brasanix.lib.android.R;

final class PrimaryButtonTouchListener implements
		android.view.View.OnTouchListener {

	PrimaryButtonTouchListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.menuButton2.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton4_d);
		} else if (1 == motionevent.getAction()) {
			// Release leaves the highlighted drawable, the same look ShowHintRunnable sets;
			// HideHintRunnable resets it to normal when the menu closes.
			activity.menuButton2.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton4_h);
		} else if (3 == motionevent.getAction()) {
			activity.menuButton2.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton4_n);
		}
		return false;
	}

	final MCLibUIBaseActivity activity;
}
