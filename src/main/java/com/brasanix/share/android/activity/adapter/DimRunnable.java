/*
 * Handler task that marks a site deselected: hides the first given view and fades the second
 * view's background.
 */
package com.brasanix.share.android.activity.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class DimRunnable implements Runnable {
	final SiteClickListener owner;
	private final ImageView iconView;
	private final ImageView backgroundView;
	
	DimRunnable(SiteClickListener owner, ImageView iconView, ImageView backgroundView) {
		this.owner = owner;
		this.iconView = iconView;
		this.backgroundView = backgroundView;
	}
	
	@Override
	public final void run() {
		iconView.setVisibility(View.INVISIBLE);
		Drawable d = backgroundView.getBackground();
		// Alpha runs 0 to 255, so 72 leaves the background faint; RevealRunnable sets it back to
		// 255.
		d.setAlpha(72);
		backgroundView.setBackgroundDrawable(d);
	}
}
