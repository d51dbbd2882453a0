/*
 * Handler task that marks a site selected: shows the first given view and makes the second view's
 * background fully opaque again.
 */
package com.brasanix.share.android.activity.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class RevealRunnable implements Runnable {
	final SiteClickListener owner;
	private final ImageView iconView;
	private final ImageView backgroundView;
	
	RevealRunnable(SiteClickListener owner, ImageView iconView, ImageView backgroundView) {
		this.owner = owner;
		this.iconView = iconView;
		this.backgroundView = backgroundView;
	}
	
	@Override
	public final void run() {
		iconView.setVisibility(View.VISIBLE);
		Drawable d = backgroundView.getBackground();
		// 255 is full alpha, undoing the 72 that DimRunnable sets.
		d.setAlpha(255);
		backgroundView.setBackgroundDrawable(d);
	}
}
