/*
 * A touch listener that gives the touched view focus for action codes 0 and 1 when the view does
 * not already have it. It returns false so the view still handles the touch itself.
 */
package com.wiyun.common;

import android.view.MotionEvent;
import android.view.View;

final class TouchFocusListener implements View.OnTouchListener {
	final SimpleBrowserActivity activity;

	TouchFocusListener(SimpleBrowserActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// request focus on touch down or up
		switch (event.getAction()) {
		case 0:
		case 1:
			if (!view.hasFocus())
				view.requestFocus();
		}

		return false;
	}
}
