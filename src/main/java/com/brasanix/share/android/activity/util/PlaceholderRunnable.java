/*
 * Handler task that sets the default share drawable as a view's background, used when there is no
 * icon URL.
 */
package com.brasanix.share.android.activity.util;

import android.view.View;
import com.brasanix.share.android.R;

final class PlaceholderRunnable implements Runnable {
	private final View view;
	private final int placeholderRes;
	
	PlaceholderRunnable(View view) {
		this.view = view;
		this.placeholderRes = R.drawable.mc_share_to_default;
	}
	
	@Override
	public final void run() {
		view.setBackgroundResource(placeholderRes);
	}
}
