/*
 * Image view that swaps bitmaps from frames: index 0 while pressed, 1 on release or when enabled,
 * 2 when disabled if such a frame exists. frames must be assigned before any touch or setEnabled
 * call.
 */
package com.norvivia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 按下、抬起和禁用时切换图片的按钮
 */
public final class NavButton extends ImageView {

	/**
	 * With one frame, setEnabled always shows frame 0; with exactly two, setEnabled changes no
	 * image.
	 */
	Bitmap[] frames;
	private Bitmap currentBitmap = null;

	public NavButton(Context context) {
		super(context);
	}

	public final void showBitmap(Bitmap bitmap) {
		currentBitmap = bitmap;
		setImageBitmap(currentBitmap);
		invalidate();
	}
	
	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (isClickable()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				showBitmap(frames[0]);
			else if (event.getAction() == MotionEvent.ACTION_UP)
				showBitmap(frames[1]);
		}
		// Returns the superclass result, so normal click handling still runs after the image swap.
		return super.onTouchEvent(event);
	}

	@Override
	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setClickable(enabled);
		if (frames.length > 2) {
			if (enabled)
				showBitmap(frames[1]);
			else
				showBitmap(frames[2]);
		} else if(frames.length == 1) {
			showBitmap(frames[0]);
		}
	}
}
