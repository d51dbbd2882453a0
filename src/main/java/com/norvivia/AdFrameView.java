/*
 * An ImageView that forwards every touch to the owning FullScreenAdActivity and returns the
 * activity's result instead of handling it itself.
 */
package com.norvivia;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

final class AdFrameView extends ImageView {

	private FullScreenAdActivity activity = null;

	AdFrameView(FullScreenAdActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return this.activity.onTouchEvent(event);
	}

}
