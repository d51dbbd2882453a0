package com.brasanix.share.android.activity.util;

import android.view.View;

/**
 * Sets the default placeholder background on the view.
 */
final class PlaceholderRunnable implements Runnable {
	private final View view;
	private final int placeholderRes;
	
	PlaceholderRunnable(View view) {
		this.view = view;
		this.placeholderRes = 2130837890;
	}
	
	@Override
	public final void run() {
		view.setBackgroundResource(placeholderRes);
	}
}
