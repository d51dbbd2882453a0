/*
 * A FrameLayout that forwards every touch to the owning FullScreenAdActivity's onTouchEvent and
 * returns whatever the activity returns.
 */
package com.norvivia;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

final class AdContainer extends FrameLayout {

	private FullScreenAdActivity activity = null;

	AdContainer(FullScreenAdActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return this.activity.onTouchEvent(event);
	}

}
