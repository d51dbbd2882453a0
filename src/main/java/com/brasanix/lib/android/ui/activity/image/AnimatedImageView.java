package com.brasanix.lib.android.ui.activity.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brasanix.lib.android.ui.callback.Startable;

/**
 * The chat room's magic panel: an image view sized to the screen whose shown effect, once over,
 * starts the Startable that is set at that time (none when cleared).
 */
public class AnimatedImageView extends ImageView {

	public int width;

	public int height;

	private Startable startable;

	public AnimatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setStartable(Startable startable) {
		this.startable = startable;
	}

	/**
	 * Called when the shown effect is over.
	 */
	public final void finish() {
		if (startable != null) {
			startable.start();
		}
	}
}
