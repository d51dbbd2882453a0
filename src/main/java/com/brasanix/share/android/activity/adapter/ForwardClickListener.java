/*
 * Forwards a click on a whole grid row to the site icon, so tapping anywhere in the row runs the
 * icon's listener, which in SiteBindAdapter is SiteClickListener.
 */
package com.brasanix.share.android.activity.adapter;

import android.view.View;
import android.widget.ImageView;

final class ForwardClickListener implements View.OnClickListener {
	final SiteBindAdapter owner;
	private final ImageView view;
	
	ForwardClickListener(SiteBindAdapter owner, ImageView view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void onClick(View v2) {
		view.performClick();
	}
}
